package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A bound reference to a row holder's click method (holder::onItemClicked) run as the click block
 * that bindClick launches: the block calls the holder's one-View method of that name with the
 * holder's own view (the view the click was bound on).
 */
public final class ViewCallbackReference extends FunctionReferenceBase implements Function2 {

    public ViewCallbackReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags, extra);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object receiver = getBoundReceiver();
        View view = receiver instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) receiver).itemView : null;
        try {
            Method method = receiver.getClass().getMethod(getName(), View.class);
            method.invoke(receiver, view);
        } catch (InvocationTargetException e) {
            throw ViewCallbackReference.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
