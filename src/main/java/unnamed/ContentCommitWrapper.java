package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitWrapper extends InputConnectionWrapper {

	public final ContentListener wrapper;

	public ContentCommitWrapper(InputConnection ic,
								ContentListener child) {
		super(ic, false);
		wrapper = child;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo,
								 int flags, Bundle opts) {

		final InputContentAdapter input =
				inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ?
						new InputContentAdapter(26, new InputContentInfoImpl(inputContentInfo)) : null;

		return wrapper.onCommit(input, flags, opts) ||
				super.commitContent(inputContentInfo, flags, opts);
	}
}
