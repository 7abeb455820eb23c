package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

/**
 * Voice search, as the assign-EPG screen opens it when the voice-search setting is on
 * (PlaybackActionLambda kind 1): the platform's speech recognizer listens once, and what it heard
 * becomes this activity's result (RESULT_OK with the recognizer's EXTRA_RESULTS), which it then
 * ends with. A device without a recognizer, or a cancelled one, ends it with no result. Reading:
 * the caller starts it with no extras and reads no result.
 */
public final class VoiceSearchActivity extends Activity {
    private static final int REQUEST_SPEECH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPEECH) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, new Intent().putExtras(data));
            }
            finish();
        }
    }
}
