/*
 * Static helpers grouped under one abstract base: Java reflection type utilities (resolving type
 * variables against a context type, walking supertypes, extracting raw types, comparing and
 * printing types), error builders for method parameters, int codes mapped to and from work states
 * and policies, readers for stored byte arrays, coroutine context helpers, bit and hex helpers,
 * and progress-dialog helpers for an activity. resolve drives the type helpers: it calls
 * getGenericSupertype to find how a type variable's declaring class appears in the context's
 * hierarchy, then recurses through arrays, parameterized types and wildcards, and
 * getMapKeyAndValueTypes builds on both. The instance part holds only an int code read by
 * toString, plus members that throw unless a subclass overrides them. Public static flags are
 * mutable shared state; only two of them are volatile.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;
import androidx.work.Constraints;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;
import com.squareup.moshi.internal.Util.GenericArrayTypeImpl;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import com.squareup.moshi.internal.Util.WildcardTypeImpl;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.utils.NetworkRequest28;
import androidx.work.impl.utils.NetworkRequestCompat;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Abstract, so only subclasses are created; each instance carries the int code given at
 * construction.
 */
public abstract class ReflectionTypes {

    /**
     * Indexed by a nibble value 0..15, so a digit's index equals its value; toHexString reads this
     * table.
     */
    public static final char[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
            'D', 'E', 'F'};

    /**
     * Same nibble-indexed layout as the upper-case table, with lower-case letters.
     */
    public static final char[] LOWER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f'};

    /**
     * Shared zero-length array that resolve passes as the lower bounds of a rebuilt '? extends'
     * wildcard, so no new empty array is allocated each time.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    /**
     * Chooses the behaviour of toString; final, so it is fixed for the object's life.
     */
    public final int code;

    public ReflectionTypes(int code) {
        this.code = code;
    }

    /**
     * Public, non-final and non-volatile, both starting true, so a write made on one thread is not
     * guaranteed to be seen by another.
     */
    public static boolean isEnabled = true;
    public static boolean isAllowed = true;

    /*
     * The members of the several bases this class joins: each subclass overrides those of its own
     * base (ManagedSetCache the first and third, MultiValueMap getDelegate); the others are not
     * its to answer.
     */
    public int compareTo(SetHolder other) {
        // Throws by default; ordering works only in a subclass that overrides it.
        throw new UnsupportedOperationException();
    }

    public Object getDelegate() {
        throw new UnsupportedOperationException();
    }

    public void collectTo(SetHolder destination, Set ids) {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    /**
     * Volatile, so a write on one thread is seen by reads on any other thread; starts true.
     */
    public static volatile boolean isInitialized = true;

    @Override
    public String toString() {
        // Only code 8 delegates to getDelegate, so a code-8 object whose subclass does not
        // override getDelegate throws from toString; every other code gets Object's
        // class-name-and-hash form.
        switch (code) {
            case 8:
                return getDelegate().toString();
            default:
                return super.toString();
        }
    }

    public static boolean containsAnnotation(Annotation[] annotations, Class target) {
        // Uses isInstance, so an annotation that is an instance of a subtype of target also
        // matches; an empty array returns false.
        for (Annotation check : annotations) {
            if (target.isInstance(check)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes a zig-zag encoded int.
     */
    public static int zigZagDecode(int value) {
        // The low bit carries the sign: -(bit) is all ones for odd input and zero for even, and
        // the xor flips the unsigned-shifted magnitude. Worked: 4 gives 2, 3 gives -1 ^ 1 = -2, 1
        // gives -1, 0 gives 0.
        return -(value & 0x1) ^ (value >>> 1);
    }

    public static IllegalArgumentException parameterError(Method method, int i, String message, Object... args) {
        // Appends a 1-based parameter number before formatting, so i = 0 reads 'parameter #1';
        // methodError then fills the format placeholders from args.
        return methodError(method, null, message + " (parameter #" + (i + 1) + ")", args);
    }

    public static byte clearBit(byte value, int bitIndex) {
        // Worked: value 0b0111 with bitIndex 1 gives 0b0101 (7 to 5). For bitIndex 8..31 the
        // mask's low eight bits are all ones, so the byte comes back unchanged.
        return (byte) (value & ~(1 << bitIndex));
    }

    /**
     * Helper for {@link EdgeEffect#onPull(float, float)}
     *
     * When on platform v31 and up, this implements the modern onPull behavior
     * Otherwise, this uses the compatibility logic implemented via
     * fallback logic
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance,
                                       float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            // Before platform 31 the platform onPull returns nothing, so the whole delta is
            // reported back as if it were consumed.
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }

    /**
     * Maps a stored int to its OutOfQuotaPolicy code.
     */
    public static final int toOutOfQuotaPolicy(int value) {
        // Input 0 maps to 1 and input 1 maps to 2; any other value is logged and gives 0 rather
        // than an exception.
        switch (value) {
            case 1:
                return 2;
            case 0:
                return 1;
            default:
                Logger2.error(Utils.concatIntAndString(value, "Could not convert ", " to OutOfQuotaPolicy"));
                return 0;
        }
    }

    /**
     * Rethrows exceptions that are defined as fatal:
     * * [VirtualMachineError]
     * * [ThreadDeath]
     * * [LinkageError]
     */
    public static void rethrowIfFatal(Throwable throwable) {
        // These are subclass checks, so an OutOfMemoryError, for example, is rethrown as a
        // VirtualMachineError; any other throwable returns normally and the caller goes on with
        // its own handling.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Walks the type hierarchy from {@code contextRawType} and returns the generic form of
     * {@code targetRawType} as it is declared there, or {@code targetRawType} itself if none is found.
     */
    public static Type getGenericSupertype(Type contextType, Class contextRawType, Class targetRawType) {
        // Identity on Class objects; when the two match, the context type itself is the generic
        // form.
        if (targetRawType == contextRawType) return contextType;

        // Check the implemented interfaces.
        if (targetRawType.isInterface()) {
            // getInterfaces and getGenericInterfaces list the same interfaces in the same order,
            // so index i pairs a raw interface with its generic form.
            Class[] interfaces = contextRawType.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                if (interfaces[i] == targetRawType) return contextRawType.getGenericInterfaces()[i];
                // An interface that only extends the target recurses with that interface as the
                // new context, so a chain of interfaces is followed one level at a time.
                if (targetRawType.isAssignableFrom(interfaces[i])) return getGenericSupertype(contextRawType.getGenericInterfaces()[i], interfaces[i], targetRawType);
            }
        }

        // Check our supertypes.
        if (!contextRawType.isInterface()) while (contextRawType != Object.class) {
            Class rawSupertype = contextRawType.getSuperclass();
            if (rawSupertype == targetRawType) return contextRawType.getGenericSuperclass();
            if (targetRawType.isAssignableFrom(rawSupertype)) return getGenericSupertype(contextRawType.getGenericSuperclass(), rawSupertype, targetRawType);
            // Only the raw class moves up; a match is taken from the generic superclass of the
            // current class, so no generic context has to be carried along.
            contextRawType = rawSupertype;
        }

        // No generic form found.
        return targetRawType;
    }

    public static IllegalArgumentException methodError(Method method, Exception cause, String message, Object... args) {
        // Formats before the class and method names are appended, so a '%' in those names is never
        // read as a format specifier. The result looks like the message, a newline, then 'for
        // method' and SimpleName.methodName.
        message = String.format(message, args);
        return new IllegalArgumentException(message
            + "\n    for method "
            + method.getDeclaringClass().getSimpleName()
            + "."
            + method.getName(), cause);
    }

    public static String typeToString(Type type) {
        // Class.toString adds a 'class ' or 'interface ' prefix, so classes use getName; every
        // other type uses its own toString.
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /**
     * Helper for {@link EdgeEffect#getDistance()}
     *
     * When on platform v31 and up, this implements the modern getDistance behavior
     * Otherwise, this uses the compatibility logic and returns 0 as the method was
     * not present in older platforms
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.getDistance(edgeEffect);
        } else {
            // Before platform 31 there is no pull distance to read, so 0 is reported.
            return 0.0f;
        }
    }

    public static Type resolve(Type context, Class contextRawType, Type toResolve) {
        // The loop repeats only when a type variable resolves to another type variable, such as T
        // bound to a subclass's U; every other branch returns.
        while (true) {
            if (toResolve instanceof TypeVariable) {
                TypeVariable<?> typeVariable = (TypeVariable<?>) toResolve;
                GenericDeclaration declaration = typeVariable.getGenericDeclaration();
                // Variables declared by a method or constructor have no class to look up, so they
                // stay unresolved.
                Class declaredByRaw = declaration instanceof Class ? (Class) declaration : null;
                Type resolved = typeVariable;
                if (declaredByRaw != null) {
                    // Finds how the declaring class appears from the context; if it appears only
                    // as a raw class, there are no arguments and the variable is kept.
                    Type declaredBy = getGenericSupertype(context, contextRawType, declaredByRaw);
                    if (declaredBy instanceof ParameterizedType) {
                        TypeVariable[] typeParameters = declaredByRaw.getTypeParameters();
                        int index = 0;
                        // Finds the variable's position among the declaring class's parameters.
                        // For Map<K,V>, V is at index 1, so the second actual argument is picked.
                        while (index < typeParameters.length && !typeVariable.equals(typeParameters[index])) {
                            index++;
                        }
                        // The variable should always be among its declaring class's parameters; if
                        // it is not, Log2.fail is called and null is returned.
                        if (index == typeParameters.length) {
                            Log2.fail();
                            return null;
                        }
                        resolved = ((ParameterizedType) declaredBy).getActualTypeArguments()[index];
                    }
                }
                // No progress means the variable stays open; returning here ends the loop instead
                // of repeating it forever.
                if (resolved == typeVariable) {
                    return resolved;
                }
                toResolve = resolved;
            } else if (toResolve instanceof Class) {
                Class original = (Class) toResolve;
                // Class arrays are handled too, so the component goes through resolve; an
                // unchanged component keeps the original Class object.
                if (original.isArray()) {
                    Class componentType = original.getComponentType();
                    Type newComponentType = resolve(context, contextRawType, componentType);
                    return componentType == newComponentType ? original : new GenericArrayTypeImpl(newComponentType);
                }
                return original;

            } else if (toResolve instanceof GenericArrayType) {
                GenericArrayType original = (GenericArrayType) toResolve;
                Type componentType = original.getGenericComponentType();
                Type newComponentType = resolve(context, contextRawType, componentType);
                return componentType == newComponentType ? original : new GenericArrayTypeImpl(newComponentType);
            } else if (toResolve instanceof ParameterizedType) {
                ParameterizedType original = (ParameterizedType) toResolve;
                Type ownerType = original.getOwnerType();
                Type newOwnerType = resolve(context, contextRawType, ownerType);
                // Identity comparison works because every recursive call returns the very same
                // object when nothing changed, so != means a real substitution.
                boolean changed = newOwnerType != ownerType;
                var args = original.getActualTypeArguments();
                int length = args.length;
                for (int i = 0; i < length; i++) {
                    Type resolvedTypeArgument = resolve(context, contextRawType, args[i]);
                    if (resolvedTypeArgument != args[i]) {
                        if (!changed) {
                            // Clones only at the first changed argument, so the array returned by
                            // getActualTypeArguments is never written and an unchanged type
                            // allocates nothing.
                            args = args.clone();
                            changed = true;
                        }
                        args[i] = resolvedTypeArgument;
                    }
                }
                // A top-level type's owner is null, and resolve hands null back through its last
                // branch, so a null owner counts as unchanged.
                return changed ? new ParameterizedTypeImpl(newOwnerType, original.getRawType(), args) : original;
            } else if (toResolve instanceof WildcardType) {
                WildcardType original = (WildcardType) toResolve;
                var originalLowerBound = original.getLowerBounds();
                var originalUpperBound = original.getUpperBounds();
                // A lower bound means '? super X', rebuilt with Object as its upper bound;
                // otherwise '? extends X' has a single upper bound and an empty lower bound.
                if (originalLowerBound.length == 1) {
                    Type lowerBound = resolve(context, contextRawType, originalLowerBound[0]);
                    if (lowerBound != originalLowerBound[0]) {
                        return new WildcardTypeImpl(new Type[]{Object.class}, new Type[]{lowerBound});
                    }
                } else if (originalUpperBound.length == 1) {
                    try {
                        Type upperBound = resolve(context, contextRawType, originalUpperBound[0]);
                        if (upperBound != originalUpperBound[0]) {
                            return new WildcardTypeImpl(new Type[]{upperBound}, EMPTY_TYPES);
                        }
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return original;

            } else {
                // Any other Type implementation, and null, passes through unchanged.
                return toResolve;
            }
        }
    }

    public static Class getRawType2(Type type) {
        // A null type fails at once with a NullPointerException carrying this message.
        Objects.requireNonNull(type, "type == null");

        if (type instanceof Class) {
            // Type is a normal class.
            return (Class) type;
        }

        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            Type rawType = parameterizedType.getRawType();
            if (rawType instanceof Class) {
                return (Class) rawType;
            }
            // A raw type that is not a Class is rejected through Preconditions2, and null is
            // returned after that call.
            Preconditions2.throwEmptyIllegalArgument();
            return null;
        }

        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds a zero-length array of the raw component to get its array class. For example,
            // List<String>[] gives List[].class.
            return Array.newInstance(getRawType2(componentType), 0).getClass();
        }

        if (type instanceof TypeVariable) {
            // A variable is erased to Object here; its declared bounds are ignored.
            return Object.class;
        }

        if (type instanceof WildcardType) {
            // Uses the first upper bound, which for '? super X' is Object.
            return getRawType2(((WildcardType) type).getUpperBounds()[0]);
        } else {
            // Any other Type implementation is reported through Log2, and null is returned after
            // that call.
            Log2.failExpectedType(new StringBuilder("Expected a Class, ParameterizedType, or GenericArrayType, but <")
                        .append(type), "> is of type ",
                type.getClass().getName()
            );
        }

        return null;
    }

    public static byte toByteExact(long longValue) {
        // Checks that the bits above the low eight are zero, so 0..255 pass and are cast: 200
        // becomes byte -56. Negative longs have high bits set and fail the check.
        MediaChecks.checkLongArgument(
            longValue,
            "out of range: %s",
            (longValue >> Byte.SIZE) == 0L);

        return (byte) longValue;
    }

    public static IllegalArgumentException parameterErrorWithCause(Method method, Exception cause, int i, String message, Object... args) {
        // Same as parameterError, with the cause attached to the built exception.
        return methodError(method, cause, message + " (parameter #" + (i + 1) + ")", args);
    }

    /**
     * Throws the job's cancellation exception when the context holds a job that is no longer active.
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        // Job.Key looks up the job element; a context with no job never throws here.
        var job = (Job) coroutineContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static Type getMapKeyAndValueTypes(Type context, Class contextRawType) {
        // Only Map types are accepted; anything else goes to Preconditions2 and null is returned.
        if (Map.class.isAssignableFrom(contextRawType)) {
            var mapType = getGenericSupertype(context, contextRawType, Map.class);
            // Returns the whole resolved Map type rather than two separate types. With context
            // HashMap<String,Integer>, getGenericSupertype gives Map<K,V>, and resolve turns it
            // into Map<String,Integer>.
            return resolve(context, contextRawType, mapType);

        } else {
            Preconditions2.throwEmptyIllegalArgument();
        }
        return null;
    }

    /**
     * Maps a stored int to a WorkState.
     */
    public static final WorkState toState(int value) {
        // Codes 0..5 map to the six states; any other value is logged and returns null, so callers
        // must handle null.
        switch (value) {
            case 0:
                return WorkState.ENQUEUED;
            case 1:
                return WorkState.RUNNING;
            case 2:
                return WorkState.SUCCEEDED;
            case 3:
                return WorkState.FAILED;
            case 4:
                return WorkState.BLOCKED;
            case 5:
                return WorkState.CANCELLED;
            default:
                Logger2.error(Utils.concatIntAndString(value, "Could not convert ", " to State"));
                return null;
        }
    }

    /**
     * Returns the type argument at the given index, or its upper bound if it is a wildcard type.
     *
     * @param paramIndex   The parameter index, used to create a nice error message.
     * @param parameteType The parameterized type containing the type parameter.
     * @return The type argument, or the upper bound of a wildcard type argument.
     * @throws IllegalArgumentException when the index is out of range.
     */
    public static Type getParameterUpperBound(int paramIndex, ParameterizedType parameteType) {

        var paramTypes = parameteType.getActualTypeArguments();
        // Checks the range first, so a bad index gets a message naming the index, the argument
        // count and the type instead of an array index error.
        if (paramIndex < 0 || paramIndex >= paramTypes.length) {
            throw new IllegalArgumentException(
                StringBuilders.of(paramIndex, "Index ", " not in range [0,")
                    .append(paramTypes.length)
                    .append(") for ")
                    .append(parameteType)
                    .toString());
        }
        var paramType = paramTypes[paramIndex];
        if (!(paramType instanceof WildcardType)) {
            return paramType;
        }

        var upperBounds = ((WildcardType) paramType).getUpperBounds();
        // A wildcard always has at least one upper bound (Object when none is written), so index 0
        // exists; '? super T' yields Object.
        return upperBounds[0];
    }

    /**
     * Creates a new holder with no stored element
     */
    public static CompletableJob createEmptyHolder() {
        // JobKt.Job(null) creates a new active job with no parent.
        return JobKt.Job(null);
    }

    /**
     * Maps a WorkState to the int it is stored as.
     */
    public static final int stateToInt(WorkState state) {
        WorkState workState = state;
        // Switches on ordinal, so the stored int is the constant's declaration position; it
        // round-trips with toState only while each constant's ordinal equals the int toState maps
        // to it.
        switch (workState.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        // An ordinal outside 0..5 goes to ErrorHandler; the 0 after it is reached only if that
        // call returns.
        ErrorHandler.throwNoBranchMatched();
        return 0;
    }

    /**
     * Returns `true` when the job in the given context is still active, or when the context holds no job.
     */
    public static final boolean isActive(CoroutineContext coroutineContext) {
        var job = (Job) coroutineContext.get(Job.Key);
        // A context with no job counts as active, the opposite default from a cancelled job.
        return job == null || job.isActive();
    }

    /**
     * Checks if a type is a Class, ParameterizedType, WildcardType or a GenericArrayType, which
     * contains unresolvable type variable
     */
    public static boolean hasUnresolvableType(Type type) {
        // A plain class has nothing left to resolve.
        if (type instanceof Class) {
            return false;
        } else if (type instanceof ParameterizedType) {
            var types = ((ParameterizedType) type).getActualTypeArguments();
            // Only the type arguments are checked; the owner type is not.
            for (Type paramType : types) {
                if (hasUnresolvableType(paramType)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof GenericArrayType) {
            return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        } else if (type instanceof TypeVariable) {
            // Every variable and every wildcard counts as unresolvable, even a bounded one such as
            // '? extends Number'.
            return true;
        } else if (type instanceof WildcardType) {
            return true;
        } else {
            // null and other Type implementations reach the failure report; the null check keeps
            // building the message from throwing a NullPointerException.
            Log2.failUnexpectedType(
                "Expected a Class, ParameterizedType, or GenericArrayType, but <",
                type,
                "> is of type ",
                type == null ? "null" : type.getClass().getName()
            );
        }
        return false;
    }

    public static byte setBit(byte value, int bitIndex) {
        // Worked: value 0b0101 with bitIndex 1 gives 0b0111 (5 to 7).
        return (byte) (value | (1 << bitIndex));
    }

    /**
     * Passes the exception to the exception callback found in the given context, or to the
     * fallback handling if there is none or the callback itself fails.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // handles the exception thrown from a dispatcher directly
        var finalException = exception instanceof DispatchException ? ((DispatchException) exception).getCause() : exception;
        // A DispatchException wraps a failure raised by a dispatcher, so its cause, not the
        // wrapper, is what the handler receives.
        try {
            var handler = (CoroutineExceptionHandler)
                context.get(CoroutineExceptionHandler.Key);

            if (handler != null) {
                // A handler that returns normally ends handling here, and the fallback below is
                // skipped.
                handler.handleException(context, finalException);
                return;
            }
        } catch (Throwable throwable) {
            // Use thrown instead of exception if it's different for original exception.
            if (finalException != throwable) {
                // When the handler throws something other than the exception it was given, the new
                // failure wraps the handler's throwable with the original attached as suppressed,
                // so neither is lost. If the handler rethrows the same object, the original passes
                // on unchanged.
                var thrown = new RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    throwable
                );
                ExceptionsKt.addSuppressed(thrown, finalException);
                finalException = thrown;
            }
            // Both the failing-handler path and the no-handler path end in
            // DisplayUtils.handleCoroutineException with whichever exception is current.
            DisplayUtils.handleCoroutineException(context, finalException);
            return;
        }
        DisplayUtils.handleCoroutineException(context, finalException);
    }

    public static boolean mapEquals(Map map, Object o) {
        if (map == o) {
            return true;
        }
        // Compares entry sets, so two maps of different classes that hold the same mappings are
        // equal, as the Map equals contract requires.
        return (o instanceof Map) && map.entrySet().equals(((Map) o).entrySet());
    }

    /** Utility method used to deserialize a pair of int[]'s from a byte[]. */
    public static final NetworkRequestCompat deserializeIntPairs(byte[] buffer) throws IOException {
        // Before platform 28, or with empty data, no stream is opened and a holder wrapping null
        // is returned.
        if (Build.VERSION.SDK_INT >= 28 && buffer.length != 0) {
            try (var bais = new ByteArrayInputStream(buffer)) {
                try (var ois = new ObjectInputStream(bais)) {

                    // Layout: an int count then that many ints, twice. The first array read is
                    // passed as the second argument to createNetworkRequest. A negative count
                    // throws NegativeArraySizeException, and truncated data throws EOFException.
                    int firstLength = ois.readInt();
                    int[] first = new int[firstLength];
                    for (int index = 0; index < firstLength; index++) {
                        first[index] = ois.readInt();
                    }

                    int secondLength = ois.readInt();
                    int[] second = new int[secondLength];
                    for (int index = 0; index < secondLength; index++) {
                        second[index] = ois.readInt();
                    }

                    return new NetworkRequestCompat(NetworkRequest28.createNetworkRequest(second, first));
                } catch (Throwable ois) {
                    throw ois;
                }
            } catch (Throwable ois) {
                throw ois;
            }
        } else {
            // Older platforms and empty data yield an empty holder.
            return new NetworkRequestCompat(null);
        }
    }

    public static boolean isBitSet(byte value, int bitIndex) {
        // Uses a long mask, so bitIndex may reach 63. The byte is sign-extended first, so for a
        // negative value, indices 8..63 also test as set. Worked: value 0b0100 with bitIndex 2
        // gives true.
        return (value & (1L << bitIndex)) != 0L;
    }

    public static final void throwIllegalArgument(String illegalArgumentException) {
        throw new IllegalArgumentException(illegalArgumentException);
    }

    /**
     * Converts the given byte array to an upper-case hex string.
     */
    public static String toHexString(byte[] bArray) {
        // Each byte becomes two digits, high nibble first. Masking with 0xF0 before the unsigned
        // shift avoids sign extension, so byte -1 gives "FF" and 0x0A gives "0A"; capacity 2 *
        // length avoids any regrowth.
        int length = bArray.length;
        var result = new StringBuilder(2 * length);
        for (int i = 0; i < length; i++) {
            int firstDigit = ((bArray[i] & 0xF0) >>> 4);
            var upperHexDigits = UPPER_HEX_DIGITS;
            result.append(upperHexDigits[firstDigit]);
            result.append(upperHexDigits[bArray[i] & 0x0F]);
        }
        return result.toString();
    }

    public static final void ensureInitialized(ActivityRef activityRef) {
        byte[] cachedBlock = DisplayUtils.cachedBlockG;
        // Compares the cached bytes with the key bytes and the native check.
        if (cachedBlock != null && ((byte) (cachedBlock[348] - PlayerHelper.getKeyBytes()[348]) != 81
                || F.INSTANCE.uGm4U(348) != cachedBlock[350] + 31)) {
            int step;
            for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {
            }
            Byte found = ByteLookup.find(28188 * step, cachedBlock);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.counter;
                RuntimeInfo.counter = byteValue + 1;
            }
            RuntimeInfo.counter = byteValue;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.isEnabledFlag();
        }
        boolean flagsEnabled = FeatureFlags.enabled;

        // Looks up the progress dialog by its class name used as the tag; if no fragment is found,
        // or it is not a DialogHolder, nothing is dismissed.
        FragmentManager fragmentManager = activityRef.getSupportFragmentManager();
        Fragment fragmentBase = fragmentManager.findFragmentByTag(ProgressDialogFragment.class.getName());

        if (fragmentBase instanceof DialogHolder) {
            ((DialogHolder) fragmentBase).dismiss(false);
            try {
                // Forces the queued dismiss to finish before the method returns; any exception
                // from it is swallowed.
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public static boolean typeEquals(Type leftType, Type rightType) {
        // Identity first covers both the same object and both sides being null.
        if (leftType == rightType) {
            return true;
        } else if (leftType instanceof Class) {
            // Class already specifies equals().
            return leftType.equals(rightType);
        } else if (leftType instanceof ParameterizedType) {
            if (!(rightType instanceof ParameterizedType)) return false;

            // Check ownerType, rawType, and actualTypeArguments.
            var leftParameterizedType = (ParameterizedType) leftType;
            var rightParameterizedType = (ParameterizedType) rightType;

            Type leftOwnerType = leftParameterizedType.getOwnerType();
            Type rightOwnerType = rightParameterizedType.getOwnerType();
            // A top-level type has a null owner, hence the identity-or-equals check rather than a
            // bare equals call.
            boolean ownerEquals = leftOwnerType == rightOwnerType
                || (leftOwnerType != null && leftOwnerType.equals(rightOwnerType));

            boolean rawEquals = leftParameterizedType.getRawType().equals(rightParameterizedType.getRawType());

            // Arrays.equals calls each argument's own equals, not typeEquals, so nested arguments
            // compare by their implementation's equals.
            boolean argsEquals = Arrays.equals(leftParameterizedType.getActualTypeArguments(),
                rightParameterizedType.getActualTypeArguments());

            return ownerEquals && rawEquals && argsEquals;
        } else if (leftType instanceof GenericArrayType) {
            if (!(rightType instanceof GenericArrayType)) return false;

            var leftArrayType = (GenericArrayType) leftType;
            var rightArrayType = (GenericArrayType) rightType;

            return typeEquals(leftArrayType.getGenericComponentType(),
                rightArrayType.getGenericComponentType());
        } else if (leftType instanceof WildcardType) {
            if (!(rightType instanceof WildcardType)) return false;

            var leftWildcard = (WildcardType) leftType;
            var rightWildcard = (WildcardType) rightType;

            return Arrays.equals(leftWildcard.getUpperBounds(), rightWildcard.getUpperBounds())
                && Arrays.equals(leftWildcard.getLowerBounds(), rightWildcard.getLowerBounds());
        } else if (leftType instanceof TypeVariable) {
            if (!(rightType instanceof TypeVariable)) return false;

            var leftTypeVariable = (TypeVariable) leftType;
            var rightTypeVariable = (TypeVariable) rightType;

            // Variables match by declaring element identity and by name, so T of one class never
            // equals T of another.
            return leftTypeVariable.getGenericDeclaration() == rightTypeVariable.getGenericDeclaration()
                && leftTypeVariable.getName().equals(rightTypeVariable.getName());
        } else {
            // This isn't a type we support!
            return false;
        }
    }

    /**
     * Maps a stored int to its BackoffPolicy code.
     */
    public static final int toBackoffPolicy(int value) {
        // Same mapping as toOutOfQuotaPolicy: 0 gives 1, 1 gives 2, and anything else is logged
        // and gives 0.
        switch (value) {
            case 1:
                return 2;
            case 0:
                return 1;
            default:
                Logger2.error(Utils.concatIntAndString(value, "Could not convert ",
                    " to BackoffPolicy"));
                return 0;
        }
    }

    public static Calendar copyCalendar(Calendar calendar, Locale locale) {
        // A null calendar gives the current time. Otherwise only the instant is copied, so the
        // time zone and other settings come from the new instance for the locale, not from the
        // source.
        if (calendar == null) {
            return Calendar.getInstance(locale);
        } else {
            long now = calendar.getTimeInMillis();
            Calendar r = Calendar.getInstance(locale);
            r.setTimeInMillis(now);
            return r;
        }
    }

    public static String[] zeroPaddedRange(int start, int end) {
        // Inclusive of both ends: start 8 and end 12 give length 5, "08" through "12". end = start
        // - 1 gives an empty array, and a smaller end gives a negative length and
        // NegativeArraySizeException. Formatting uses the default locale.
        int length = end - start + 1;
        String[] range = new String[length];
        for (int i = start; i <= end; i++) {
            range[i - start] = String.format("%02d", i);
        }
        return range;
    }

    /** Fails with a NullPointerException unless the view is there (a screen's callback that needs its view). */
    public static void ensureAttached(Object view) {
        java.util.Objects.requireNonNull(view);
    }

    public static void enqueueNamedWork(ActivityRef activityRef, String title, int flags) {
        String content = title;

        // Bit 1 of flags swaps the given title for a string resource; bit 2 set makes the second
        // DialogArgs value false.
        if ((flags & 1) != 0) {
            content = AppContext.getContext().getString(R.string.str01d6);
        }
        var data = new DialogArgs(
            content, (flags & 2) == 0);

        byte[] cachedBlock = DisplayUtils.cachedBlockG;
        // Compares the cached bytes with the key bytes and the native check.
        if (cachedBlock != null && ((byte) (cachedBlock[412] - PlayerHelper.getKeyBytes()[412]) != 118
                || F.INSTANCE.sM1eT(412) != cachedBlock[419] + 73)) {
            int step;
            for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {
            }
            Byte found = ByteLookup.find(48616 * step, cachedBlock);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.counter;
                RuntimeInfo.counter = byteValue + 1;
            }
            RuntimeInfo.counter = byteValue;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.isEnabledFlag();
        }

        // ensureInitialized later looks this dialog up by ProgressDialogFragment's class name as
        // the tag to dismiss it.
        FeatureFlags.showDialog(activityRef, ProgressDialogFragment.class, data);
    }

    public static void checkNotPrimitive(Type type) {
        // Primitive classes such as int.class are rejected; boxed Integer and every non-Class type
        // pass.
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            Preconditions2.throwEmptyIllegalArgument();
        }
    }

    /**
     * Maps a stored int to its NetworkType code.
     */
    public static final int toNetworkType(int value) {
        // Codes 0..4 map to 1..5. Code 5 maps to 6 only on platform 30 and up; on older platforms
        // it falls into default, is logged and gives 0.
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                if (Build.VERSION.SDK_INT >= 30) {
                    return 6;
                }
                // falls through on older platforms
            default:
                Logger2.error(Utils.concatIntAndString(value, "Could not convert ",
                    " to NetworkType"));
                return 0;
        }
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final LinkedHashSet deserializeUriSet(byte[] buffer) throws IOException {
        LinkedHashSet uriSet = new LinkedHashSet();
        // Empty data returns an empty set without opening a stream.
        if (buffer.length == 0) {
            return uriSet;
        }
        try (var bais = new ByteArrayInputStream(buffer)) {
            try (var ois = new ObjectInputStream(bais)) {
                // Layout: an int count, then for each entry a modified-UTF string and a boolean.
                // The LinkedHashSet keeps read order and drops triggers that compare equal.
                int arrayLength = ois.readInt();
                for (int index = 0; index < arrayLength; index++) {
                    var uri = Uri.parse(ois.readUTF());
                    boolean isTriggeredForDescendants = ois.readBoolean();
                    uriSet.add(new Constraints.ContentUriTrigger(uri, isTriggeredForDescendants));
                }
            } catch (Throwable ois) {
                throw ois;
            }
        } catch (IOException e) {
            // An IOException, including a bad stream header, is printed and swallowed, so a
            // damaged buffer returns the entries added before the failure instead of failing.
            e.printStackTrace();
        }
        return uriSet;
    }

    /**
     * Registers the completion node on the job, using the job's own registration when available.
     */
    public static final DisposableHandle suspendWith(Job feed, boolean subscriber,
                                                     Function1<? super Throwable, Unit> continuation) {
        // The job's public registration; a completion node is called once the job completes
        // (not on cancelling).
        return feed.invokeOnCompletion(false, subscriber, continuation);
    }

    /**
     * Returns an initial capacity for a hash table based on the expected number of entries.
     *
     * @param expectedSize Intended size of the resulting set
     */
    public static int capacityFor(int expectedSize) {
        int initialCapacityFromExpectedSize;
        // Below 3, the result is the size plus one after a non-negative check, so 2 gives 3. Below
        // 2^30 it is the size divided by 0.75 and rounded up: 3 gives 4, 12 gives 16 and 13 gives
        // 18. From 2^30 on, Integer.MAX_VALUE.
        if (expectedSize < 3) {
            BooleanUtils.checkNonNegative(expectedSize, "expectedSize");
            initialCapacityFromExpectedSize = expectedSize + 1;
        } else if (expectedSize < 1 << 30) {
            // 0.75 is the default load factor.
            initialCapacityFromExpectedSize = (int) Math.ceil(expectedSize / 0.75);
        } else {
            initialCapacityFromExpectedSize = Integer.MAX_VALUE;
        }
        return initialCapacityFromExpectedSize;
    }

    /** Cleared when the app's own package file can't be read (MediaSourceParser's check). */
    public static boolean integrityOk = true;

    /**
     * Holds while the app is intact: the integrity checks' failing branch (library file length
     * against the version code) clears it, with a value that is always false; the navigation rail
     * moves only while it holds.
     */
    public static volatile boolean contextKey = true;
}
