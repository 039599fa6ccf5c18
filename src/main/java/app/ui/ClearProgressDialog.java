/*
 * ProgressDialog bound to whatever activity AppContext reports on top at construction time.
 */
package app.ui;

import android.app.ProgressDialog;

import app.activity.AppContext;

public class ClearProgressDialog extends ProgressDialog
{
    public ClearProgressDialog()
    {
        super(AppContext.instance.getTopActivity());
    }
}
