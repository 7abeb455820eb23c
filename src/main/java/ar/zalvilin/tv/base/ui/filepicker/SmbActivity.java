package ar.zalvilin.tv.base.ui.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for the address of a folder on an SMB share (smb://host/share/folder) for the file picker,
 * which takes the answer's data uri as its own pick; an address that isn't an smb:// one is not
 * taken.
 */
public final class SmbActivity extends Activity {
    private EditText addressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addressView = new EditText(this);
        addressView.setHint("smb://");
        addressView.setSingleLine(true);
        addressView.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_URI);
        addressView.setOnEditorActionListener((view, actionId, event) -> {
            pick();
            return true;
        });
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(view -> pick());
        layout.addView(addressView);
        layout.addView(okButton);
        setContentView(layout);
    }

    private void pick() {
        String address = addressView.getText().toString().trim();
        if (!address.startsWith("smb://") || address.length() <= "smb://".length()) {
            addressView.setError("smb://");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.parse(address)));
        finish();
    }
}
