/*
 * Wraps an input connection so that content committed by the keyboard is offered first to a commit
 * listener, as an InputContentInfoCompat. The content goes on to the wrapped connection only when
 * the listener returns false. The wrapper is created with mutable set to false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * The input connection wrapper of InputConnectionCompat: committed content goes to the listener
 * first, as androidx core's InputContentInfoCompat.
 */
public final class ContentCommitWrapper extends InputConnectionWrapper {

	public final InputConnectionCompat.OnCommitContentListener wrapper;

	public ContentCommitWrapper(InputConnection ic,
								InputConnectionCompat.OnCommitContentListener child) {
		super(ic, false);
		wrapper = child;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo,
								 int flags, Bundle opts) {

		// The listener receives null instead of a wrapped object when the info is null or the API
		// level is below 25.
		final InputContentInfoCompat input =
				inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ?
						InputContentInfoCompat.wrap(inputContentInfo) : null;

		return wrapper.onCommitContent(input, flags, opts) ||
				super.commitContent(inputContentInfo, flags, opts);
	}
}
