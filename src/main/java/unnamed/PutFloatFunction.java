/*
 * Singleton three-argument function reference to SharedPreferences.Editor.putFloat. invoke casts
 * its arguments to an editor, a key and a Number, passes the float value, and returns the editor
 * that putFloat gives back.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PutFloatFunction extends FunctionReferenceBase implements ActionFunction {

    public static final PutFloatFunction INSTANCE = new PutFloatFunction(3, SharedPreferences.Editor.class, "putFloat", "putFloat(Ljava/lang/String;F)Landroid/content/SharedPreferences$Editor;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ((SharedPreferences.Editor) obj).putFloat((String) obj2, ((Number) obj3).floatValue());
    }

    public PutFloatFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
