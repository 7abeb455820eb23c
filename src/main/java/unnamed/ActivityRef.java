package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity as the fragments refer to it.
 */
public abstract class ActivityRef extends AppCompatActivity {
}
