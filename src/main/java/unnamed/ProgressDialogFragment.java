/*
 * Shows an indeterminate ProgressDialog whose message and cancelable flag come from the DialogArgs
 * held by the lazily built viewModel. onCreateDialog applies the flag to the fragment and to any
 * dialog already in its dialog field, then styles the new dialog through NativeBridge before
 * returning it.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

public final class ProgressDialogFragment extends StyledDialogFragment {
	public final LazyValue viewModel;
	
	public ProgressDialogFragment() {
		boolean flag = FeatureFlags.enabled;
		viewModel = LazyFactory.create(3, new LazyInitializer(0, this));
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
		progressDialog.setIndeterminate(true);
		boolean cancelable = ((DialogArgs) this.viewModel.getValue()).cancelable;
		setCancelable(cancelable);
		
		Dialog dialog = this.dialog;
		
		if (dialog != null) {
			dialog.setCancelable(cancelable);
		}
		
		progressDialog.setMessage(((DialogArgs) this.viewModel.getValue()).message);
		NativeBridge.styleDialog(progressDialog);
		return progressDialog;
	}
}
