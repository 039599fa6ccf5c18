/*
 * Base dialog fragment that inflates a layout id and shows it centered at wrap-content size, with
 * hooks for subclasses to supply the layout id, adjust window params and handle button clicks.
 * Layout and button settings go into the saved state bundle and are read back in onCreate, so they
 * survive recreation. Actions that need the fragment resumed go through runWhenResumed, which runs
 * them at once or queues them for onResume. Registered dismiss listeners are called after the
 * superclass dismiss handling.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.activity.AppContext;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.app.ClearApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressLint({"ValidFragment"})
public class BaseDialogFragment extends DialogFragment
        implements View.OnClickListener
{
    public ArrayList<Integer> ids;
    public boolean showCloseButton = false;
    public int leftButtonId = 0;
    public int rightButtonId = 0;
    public int backgroundId = 0;
    public int buttonId = 0;

    public ArrayList<String> labels;

    public ArrayList<Integer> secondaryIds;
    // onClick hands the clicked button's index in this list to handleButtonClick. While the list
    // is null, clicks are ignored, and a button missing from the list gives -1.
    public List<Button> buttons;
    public int layoutId;
    public List<DialogInterface.OnDismissListener> dismissListeners;
    // Actions waiting for the fragment to be resumed, run in insertion order by onResume.
    public LinkedList<Runnable> pendingActions = new LinkedList();

    public BaseDialogFragment()
    {
        this(0);
    }

    public BaseDialogFragment(int layoutId) {
        setup(layoutId, R.style.MyClearDialog);
    }

    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (this.dismissListeners == null) {
            this.dismissListeners = new ArrayList();
        }
        if (listener != null)
            this.dismissListeners.add(listener);
    }

    // Called from the constructor, so a getLayoutId override runs before the subclass's field
    // initializers. A zero resId defers to that override.
    public void setup(int resId, int baseStyle) {
        if (resId != 0)
            this.layoutId = resId;
        else {
            this.layoutId = getLayoutId();
        }
        setCancelable(true);
        setStyle(STYLE_NORMAL, baseStyle);
    }

    public int getLayoutId() {
        return 0;
    }

    public void onCancel(DialogInterface dialog) {
    }

    // Defers dismissal through runWhenResumed, so a call made while paused dismisses on the next
    // onResume.
    public void dismissWhenReady() {
        runWhenResumed(new DismissDialogTask(this));
    }

    public void onConfigureWindow(WindowManager.LayoutParams params)
    {
    }

    // Width in pixels of the default display, taken from the application context rather than the
    // dialog's activity.
    public int getDisplayWidth() {
        android.view.Display display = ((WindowManager)ClearApplication.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getWidth();
    }

    // Shows on the activity AppContext reports on top, with an empty tag. Returns false when that
    // activity is not a FragmentActivity, when the dialog is already visible or when show throws,
    // since that exception is swallowed.
    public boolean showFromActivity()
    {
        Activity top = AppContext.instance.getTopActivity();
        return showIfNotVisible(top, "");
    }

    public boolean handleButtonClick(int index) {
        return false;
    }

    public void onClick(View view) {
        if (!(view instanceof Button)) {
            return;
        }
        if (buttons == null)
            return;
        // Returning false from handleButtonClick, the default, dismisses the dialog.
        if (!handleButtonClick(this.buttons.indexOf(view)))
            dismiss();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            int rid = savedInstanceState.getInt("resid");
            // A saved 0 keeps the id set by the constructor.
            if (rid != 0) {
                layoutId = rid;
            }
            showCloseButton = savedInstanceState.getBoolean("closebtn");

            leftButtonId = savedInstanceState.getInt("leftbtnid");
            rightButtonId = savedInstanceState.getInt("rightbtnid");

            backgroundId = savedInstanceState.getInt("bgid");

            buttonId = savedInstanceState.getInt("btnid");

            labels = savedInstanceState.getStringArrayList("list");
            secondaryIds = savedInstanceState.getIntegerArrayList("hehe");

            ids = savedInstanceState.getIntegerArrayList("ids");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layoutId, container, false);

        return v;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissListeners == null)
            return;
        // Listeners run in registration order after the superclass handling.
        for (DialogInterface.OnDismissListener listener : this.dismissListeners)
            listener.onDismiss(dialog);
    }

    public void onResume()
    {
        super.onResume();
        while (true)
        {
            // poll removes each action before running it, so each action runs once. An action that
            // calls runWhenResumed now runs immediately instead of being queued.
            Runnable action = pendingActions.poll();
            if (action == null)
                break;
            action.run();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreate.
        outState.putInt("resid", layoutId);
        outState.putBoolean("closebtn", showCloseButton);

        outState.putInt("leftbtnid", leftButtonId);
        outState.putInt("rightbtnid", rightButtonId);

        outState.putInt("bgid", backgroundId);

        outState.putInt("btnid", buttonId);

        outState.putStringArrayList("list", labels);
        outState.putIntegerArrayList("hehe", secondaryIds);

        outState.putIntegerArrayList("ids", ids);

        super.onSaveInstanceState(outState);
    }

    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            // Subclasses may change the centered wrap-content defaults here before they are
            // applied, ahead of super.onStart.
            onConfigureWindow(attributes);
            window.setAttributes(attributes);
        }
        super.onStart();
    }

    public void runWhenResumed(Runnable val) {
        if (isResumed()) {
            val.run();
            return;
        }
        pendingActions.add(val);
    }

    public boolean showIfNotVisible(Activity act, String tag) {
        if (act instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) act).getSupportFragmentManager();
            try {
                if (!isVisible()) {
                    show(fragmentManager, tag);
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
