/*
 * Confirm/cancel dialog. Both buttons share onClick, which records whether confirm was pressed and
 * then dismisses, so a caller reads confirmed after the dialog closes.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseDialogFragment;

import com.dorratia.cleaner.R;

public class ScannerDialog extends BaseDialogFragment {
    /**
     * False until a button is pressed; closing the dialog another way leaves the value unchanged.
     */
    public boolean confirmed;

    public ScannerDialog() {
        super(R.layout.scanner_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId, container, false);
        rootView.findViewById(R.id.scanner_confirm).setOnClickListener(this);
        rootView.findViewById(R.id.scanner_cancel).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        confirmed = view.getId() == R.id.scanner_confirm;
        dismiss();
    }
}
