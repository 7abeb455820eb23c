/*
 * Derives the sizes used to lay out a card from one int setting,
 * AppSettings.instance.getFontSize(), which must be 0, 1, 2 or 3. Some sizes are converted from dp
 * to pixels through ViewUtilsKt.dpToPx with the application context, and others are returned as
 * plain floats. Every method except getProfile first runs a fixed sequence of guard steps that
 * compare bytes of DisplayUtils.cachedBlockG and NativeBridge.cachedBufferE and may rewrite
 * RuntimeInfo.level and RuntimeInfo.counter. createProfile calls each compute method and packs the
 * results into a CardState, which is stored in a static field when the class loads and replaced
 * only by refresh.
 */
package unnamed;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import java.lang.reflect.Method;
import java.util.HashSet;

// Card dimensions picked by the column count in AppSettings; every computation first runs the integrity checks.
public abstract class DeviceProfile {
   /**
    * Filled during class initialization, so the first use of DeviceProfile already reads
    * AppSettings.instance and AppContext and runs every guard round in createProfile. A setting
    * outside 0 to 3 at that moment makes class initialization fail with
    * ExceptionInInitializerError rather than a plain RuntimeException. The field is public and not
    * final, so refresh and any other code can replace it.
    */
   public static CardState profile = createProfile();

   /**
    * Returns the cached CardState without recomputing and runs no guard steps. After the font-size
    * or option settings change, callers keep seeing the old sizes until refresh has run.
    */
   public static final CardState getProfile() {
      return profile;
   }

   /**
    * Returns a text size in pixels. Before that it runs two block comparisons, one buffer
    * comparison and the RuntimeInfo check. The returned value depends only on the setting read
    * after those steps and on dpToPx.
    */
   public static final int computeTextSize() {
      // F.INSTANCE is consulted only inside the two block comparisons below; each comparison calls
      // a different method on it, passing the same index that it reads from the block.
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      // The branch is entered only when the block exists and at least one test fails. The two
      // bytes at index 247 are added as ints and cast back to byte, so the sum wraps modulo 256
      // before it is compared with the constant: 100 + 100 = 200 becomes -56. The second test
      // compares the bridge result with another block byte plus an offset. A null block always
      // goes to the else branch.
      if (block != null && ((byte) (block[247] + ReferenceData.getBytes()[247]) != -80
            || bridge.jXf1M(247) != block[249] + 59)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         // The lookup key is the loop variable multiplied by a per-site constant. The second site
         // below repeats this one with the factors written in the other order.
         Byte value = ByteLookup.lookupByte(step * -19760, block);
         int byteValue;
         // When lookupByte yields a byte, that byte becomes the new level. When it yields null,
         // level ends up with the value it already had. Either way the result feeds the counter −
         // level comparison in the RuntimeInfo check further down.
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         // The value returned by isEnabledFlag is not used here.
         RuntimeInfo.isEnabledFlag();
      }
      // The field is read again instead of reusing the local variable, so the second comparison
      // sees whatever array DisplayUtils holds at this point.
      block = DisplayUtils.cachedBlockG;
      // Uses the same index 247 and constant as the first test but a different bridge method and
      // partner byte (254 plus 56). The branch can therefore be taken here even when the first one
      // was skipped.
      if (block != null && ((byte) (block[247] + ReferenceData.getBytes()[247]) != -80
            || bridge.yI7cD(247) != block[254] + 56)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(-19760 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      // The buffer test checks a single byte at a fixed index, and its branch writes
      // RuntimeInfo.counter instead of level. A null buffer goes to getContextClass, whose result
      // is discarded.
      byte[] buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[75] != 13) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(975 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // The two labels give three outcomes. break passed jumps past the clearing code straight to
      // the delegate check. A null cachedSet falls out of the inner block to the same place. break
      // check, reached after clearing, skips the delegate check entirely.
      check: {
         passed: {
            if (RuntimeInfo.cachedSet != null) {
               // findIndex is called with the library name, the library version and the fixed
               // arguments 0, false and 6, and its result must equal counter − level. The guard
               // branches above may have changed both fields, so they decide this comparison; for
               // example, counter 10 and level 4 require a result of 6.
               if (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
                     == RuntimeInfo.counter - RuntimeInfo.level) {
                  HashSet set = RuntimeInfo.cachedSet;
                  Method method = RuntimeInfo.cachedMethod;
                  String name;
                  // When cachedMethod is null, or yields no name, the user-agent string is tested
                  // against the set instead.
                  if (method == null || (name = method.getName()) == null) {
                     name = RuntimeInfo.getUserAgent();
                  }
                  // Passing needs both conditions: the name must be absent from cachedSet, and the
                  // library file's length() must equal getVersionCode(). If either fails, control
                  // continues into the clearing code.
                  if (!set.contains(name) && RuntimeInfo.getLibraryFile().length() == RuntimeInfo.getVersionCode()) {
                     break passed;
                  }
               }
               // Each array is cleared in place only when present, so a missing array is simply
               // skipped. Later guard comparisons in this and other methods then read whatever
               // clearBytes and zeroFill left in them.
               block = DisplayUtils.cachedBlockG;
               if (block != null) {
                  ByteLookup.clearBytes(block);
               }
               buffer = NativeBridge.cachedBufferE;
               if (buffer != null) {
                  ByteLookup.zeroFill(buffer);
               }
               // contextKey receives a boolean computed from counter and the version code; nothing
               // in this method reads it back.
               ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
               break check;
            }
         }
         // Reached when the RuntimeInfo check passed or cachedSet is null. DelegateCheckFlags.flag
         // is written only when StringFormatter.check accepts the delegate class; otherwise it
         // keeps its previous value.
         if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
            DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
         }
      }
      // The setting is read here rather than passed in, so each compute method sees the value
      // current at its own call.
      int columns = AppSettings.instance.getFontSize();
      // Settings 0 and 1 both give 28 dp, 2 gives 30 dp and 3 gives 33 dp, each converted to
      // pixels by dpToPx with the application context. For example, setting 2 returns
      // dpToPx(context, 30).
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  // Any other value, including a negative one, ends the computation with an
                  // unchecked exception that carries no message. Nothing in this class catches it.
                  throw new RuntimeException();
               }
               return ViewUtilsKt.dpToPx(AppContext.getContext(), 33);
            }
            return ViewUtilsKt.dpToPx(AppContext.getContext(), 30);
         }
         return ViewUtilsKt.dpToPx(AppContext.getContext(), 28);
      }
      return ViewUtilsKt.dpToPx(AppContext.getContext(), 28);
   }

   /**
    * Returns a plain float that is not passed through dpToPx: 12, 13, 14 or 16 for settings 0 to
    * 3. Its guard reads block indices 348 and 351, then 241 and 250, and buffer index 70.
    */
   public static final float computeScale() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      // Here the ReferenceData byte is subtracted rather than added, and the byte cast still
      // wraps: 10 − (−120) = 130 becomes -126 before the comparison with 81.
      if (block != null && ((byte) (block[348] - ReferenceData.getBytes()[348]) != 81
            || bridge.v0Fw4(348) != block[351] + 73)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(28188 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      // The second test switches to index 241, adding the two bytes and comparing with 11, and
      // pairs bridge.wG1qY with the block byte at 250 plus 53.
      if (block != null && ((byte) (block[241] + ReferenceData.getBytes()[241]) != 11
            || bridge.wG1qY(241) != block[250] + 53)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(2651 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      // A buffer byte at index 70 other than 3 sends control into the counter-updating branch.
      if (buffer != null && buffer[70] != 3) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(210 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // A single condition replaces the labeled blocks used in computeTextSize. The check fails
      // when findIndex differs from counter − level, when the set contains getSecretKey(), or when
      // the library file length differs from the version code. Unlike the labeled form, it never
      // consults cachedMethod.
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         // The failure path clears both arrays and sets contextKey but skips the delegate check,
         // matching the break check outcome of the labeled form.
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // For example, setting 3 falls through three inequality tests and returns 16.0F, while
      // setting 5 reaches the throw.
      int columns = AppSettings.instance.getFontSize();
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               return 16.0F;
            }
            return 14.0F;
         }
         return 13.0F;
      }
      return 12.0F;
   }

   /**
    * Returns a plain float of 13, 15, 17 or 20 for settings 0 to 3. Its guard code matches
    * computeIconSize and computePadding step for step (block index 245, partners 251 and 246,
    * buffer index 74), so an edit to one copy leaves the other two unchanged.
    */
   public static final float computeRatio() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      // Both block tests share index 245 and constant 14; only the bridge method and partner byte
      // differ (251 plus 57 here, 246 plus 78 below).
      if (block != null && ((byte) (block[245] + ReferenceData.getBytes()[245]) != 14
            || bridge.eW5jS(245) != block[251] + 57)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(step * 3430, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[245] + ReferenceData.getBytes()[245]) != 14
            || bridge.bG7sC(245) != block[246] + 78)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(3430 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      // A buffer byte at index 74 other than 19 leads to a lookup keyed by 1406 times the loop
      // variable, and the result is written to counter.
      if (buffer != null && buffer[74] != 19) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(1406 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // The result of this check affects only contextKey, DelegateCheckFlags.flag and the two
      // arrays, never the ratio returned below.
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // For example, setting 1 skips the first test, fails the second and returns 15.0F.
      int columns = AppSettings.instance.getFontSize();
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               return 20.0F;
            }
            return 17.0F;
         }
         return 15.0F;
      }
      return 13.0F;
   }

   /**
    * Runs one guard round and then rebuilds the cached profile. The rebuild runs every guard round
    * in createProfile and in the seven compute methods it calls. If the setting is out of range,
    * the exception propagates before the assignment, so profile keeps its previous CardState.
    */
   public static final void refresh() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      // This round reads block index 211 with partner 213 plus 50; the second test uses 219 with
      // partner 226 plus 45.
      if (block != null && ((byte) (block[211] + ReferenceData.getBytes()[211]) != 106
            || bridge.rFl3T(211) != block[213] + 50)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(22366 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[219] + ReferenceData.getBytes()[219]) != 32
            || bridge.kN9hZ(219) != block[226] + 45)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(7008 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      // The buffer test here looks at index 37 and expects 11.
      if (buffer != null && buffer[37] != 11) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(407 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // This variant tests the user-agent string against cachedSet instead of the secret key.
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getUserAgent())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // A plain static write with no synchronization, so a thread calling getProfile at the same
      // time may still get the old CardState.
      DeviceProfile.profile = createProfile();
   }

   /**
    * Builds a CardState in stages: base height, small size, title size, extra height and subtitle
    * size, then seven compute calls. Each stage is preceded by its own guard round and reads the
    * setting again. A settings change made while this runs can therefore mix sizes from two
    * different values.
    */
   public static final CardState createProfile() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      // The first test subtracts the ReferenceData byte at 214 and expects 14 after the byte cast;
      // the second pairs index 219 with the block byte at 221 plus 14.
      if (block != null && ((byte) (block[214] - ReferenceData.getBytes()[214]) != 14
            || bridge.eW1jS(214) != block[219] + 26)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(2996 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[219] + ReferenceData.getBytes()[219]) != 32
            || bridge.eW7jS(219) != block[221] + 14)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(7008 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      // The first buffer test in this method reads index 38; later rounds read 59, 84, 47, 61 and
      // 63, each with its own expected byte and multiplier.
      if (buffer != null && buffer[38] != 48) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(1824 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // The first RuntimeInfo check in this method uses the secret key form, so cachedMethod is
      // not consulted here.
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // A second guard round runs before any size is computed, reading block indices 220 and 393.
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[220] - ReferenceData.getBytes()[220]) != -55
            || bridge.vB9iQ(220) != block[224] + 48)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(-12100 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      // This test compares the sum at index 393 with 81 and pairs bridge.yI1cD with the block byte
      // at 402 plus 24.
      if (block != null && ((byte) (block[393] + ReferenceData.getBytes()[393]) != 81
            || bridge.yI1cD(393) != block[402] + 24)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(31833 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[59] != 5) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(295 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // && binds tighter than ||, so the taller table is used when option 94 and flag 99 are both
      // set, or when flag 100 is set on its own. For example, option 94 true, flag 99 false and
      // flag 100 false selects the shorter table.
      AppSettings settings = AppSettings.instance;
      int baseHeight;
      int columns;
      if (settings.isOption94() && settings.isFlagSetting99() || settings.isFlagSetting100()) {
         // Taller table: 40, 44, 52 and 60 dp for settings 0 to 3.
         columns = settings.getFontSize();
         if (columns != 0) {
            if (columns != 1) {
               if (columns != 2) {
                  if (columns != 3) {
                     throw new RuntimeException();
                  }
                  baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 60);
               } else {
                  baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 52);
               }
            } else {
               baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 44);
            }
         } else {
            baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 40);
         }
      } else {
         // Shorter table: 35, 39, 44 and 50 dp. For example, setting 1 on this path gives
         // dpToPx(context, 39).
         columns = settings.getFontSize();
         if (columns != 0) {
            if (columns != 1) {
               if (columns != 2) {
                  if (columns != 3) {
                     throw new RuntimeException();
                  }
                  baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 50);
               } else {
                  baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 44);
               }
            } else {
               baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 39);
            }
         } else {
            baseHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 35);
         }
      }
      // Third guard round. Both block tests use index 251 and constant 60, differing only in
      // bridge method and partner byte (256 plus 82, then 254 plus 82).
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[251] + ReferenceData.getBytes()[251]) != 60
            || bridge.fWe8L(251) != block[256] + 82)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(step * 15060, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[251] + ReferenceData.getBytes()[251]) != 60
            || bridge.sM5eT(251) != block[254] + 82)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(15060 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[84] != 97) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(8148 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // smallSize is 28, 30, 32 or 34 dp in pixels and is used twice in the CardState: as is, and
      // multiplied by 1.5.
      columns = AppSettings.instance.getFontSize();
      int smallSize;
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               smallSize = ViewUtilsKt.dpToPx(AppContext.getContext(), 34);
            } else {
               smallSize = ViewUtilsKt.dpToPx(AppContext.getContext(), 32);
            }
         } else {
            smallSize = ViewUtilsKt.dpToPx(AppContext.getContext(), 30);
         }
      } else {
         smallSize = ViewUtilsKt.dpToPx(AppContext.getContext(), 28);
      }
      // Fourth guard round, reading indices 227 and 379 and then buffer index 47.
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[227] + ReferenceData.getBytes()[227]) != 71
            || bridge.sTt1U(227) != block[230] + 95)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(16117 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[379] + ReferenceData.getBytes()[379]) != 43
            || bridge.sM7eT(379) != block[385] + 92)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(16297 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[47] != 66) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(3102 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // This labeled check reads cachedMethod and falls back to the user agent, the same as the
      // form in computeTextSize.
      check: {
         passed: {
            if (RuntimeInfo.cachedSet != null) {
               if (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
                     == RuntimeInfo.counter - RuntimeInfo.level) {
                  HashSet set = RuntimeInfo.cachedSet;
                  Method method = RuntimeInfo.cachedMethod;
                  String name;
                  if (method == null || (name = method.getName()) == null) {
                     name = RuntimeInfo.getUserAgent();
                  }
                  if (!set.contains(name) && RuntimeInfo.getLibraryFile().length() == RuntimeInfo.getVersionCode()) {
                     break passed;
                  }
               }
               block = DisplayUtils.cachedBlockG;
               if (block != null) {
                  ByteLookup.clearBytes(block);
               }
               buffer = NativeBridge.cachedBufferE;
               if (buffer != null) {
                  ByteLookup.zeroFill(buffer);
               }
               ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
               break check;
            }
         }
         if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
            DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
         }
      }
      // titleSize is a plain float of 15, 16, 18 or 20, not converted with dpToPx.
      columns = AppSettings.instance.getFontSize();
      float titleSize;
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               titleSize = 20.0F;
            } else {
               titleSize = 18.0F;
            }
         } else {
            titleSize = 16.0F;
         }
      } else {
         titleSize = 15.0F;
      }
      block = DisplayUtils.cachedBlockG;
      // Subtracts the ReferenceData byte at 224 and expects 20. The second test then adds the
      // bytes at 385 and expects 0.
      if (block != null && ((byte) (block[224] - ReferenceData.getBytes()[224]) != 20
            || bridge.wRs7V(224) != block[230] + 54)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(4480 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[385] + ReferenceData.getBytes()[385]) != 0
            || bridge.uR3fB(385) != block[393] + 87)) {
         for (int step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         // This site passes a fixed key of 0 to lookupByte instead of scaling the loop variable.
         Byte value = ByteLookup.lookupByte(0, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[61] != 105) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(6405 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // extraHeight is 104, 110, 118 or 130 dp in pixels and is chosen by the setting alone,
      // without the option flags.
      columns = AppSettings.instance.getFontSize();
      int extraHeight;
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               extraHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 130);
            } else {
               extraHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 118);
            }
         } else {
            extraHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 110);
         }
      } else {
         extraHeight = ViewUtilsKt.dpToPx(AppContext.getContext(), 104);
      }
      // Sums two pixel values converted separately. On the taller path with setting 3 this is
      // dpToPx(60) + dpToPx(130), which equals dpToPx(190) only if dpToPx introduces no per-call
      // rounding.
      int totalHeight = baseHeight + extraHeight;
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[231] + ReferenceData.getBytes()[231]) != 39
            || bridge.aL5tT(231) != block[235] + 51)) {
         // The same guard written as a while loop. The lookup and the level update happen inside
         // the loop when step equals level + 0.1, followed by break, like the for loops elsewhere.
         int step = RuntimeInfo.level;
         while (true) {
            double current = step;
            if (current == RuntimeInfo.level + 0.1) {
               Byte value = ByteLookup.lookupByte(step * 9009, block);
               int byteValue;
               if (value != null) {
                  byteValue = value.byteValue();
               } else {
                  byteValue = RuntimeInfo.level;
                  RuntimeInfo.level = byteValue + 1;
               }
               RuntimeInfo.level = byteValue;
               boolean ready = ViewUtilsKt.transitionsReady;
               break;
            }
            step++;
         }
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[231] + ReferenceData.getBytes()[231]) != 39
            || bridge.zV9iP(231) != block[233] + 31)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(9009 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[63] != 115) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(7245 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // This labeled check reads fallbackMethod instead of cachedMethod. When that yields no name,
      // it tests the secret key rather than the user agent.
      check: {
         passed: {
            if (RuntimeInfo.cachedSet != null) {
               if (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
                     == RuntimeInfo.counter - RuntimeInfo.level) {
                  HashSet set = RuntimeInfo.cachedSet;
                  Method method = RuntimeInfo.fallbackMethod;
                  String name;
                  if (method == null || (name = method.getName()) == null) {
                     name = RuntimeInfo.getSecretKey();
                  }
                  if (!set.contains(name) && RuntimeInfo.getLibraryFile().length() == RuntimeInfo.getVersionCode()) {
                     break passed;
                  }
               }
               block = DisplayUtils.cachedBlockG;
               if (block != null) {
                  ByteLookup.clearBytes(block);
               }
               buffer = NativeBridge.cachedBufferE;
               if (buffer != null) {
                  ByteLookup.zeroFill(buffer);
               }
               ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
               break check;
            }
         }
         if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
            DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
         }
      }
      // subtitleSize is a plain float of 13, 14, 16 or 18.
      columns = AppSettings.instance.getFontSize();
      float subtitleSize;
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               subtitleSize = 18.0F;
            } else {
               subtitleSize = 16.0F;
            }
         } else {
            subtitleSize = 14.0F;
         }
      } else {
         subtitleSize = 13.0F;
      }
      // Each of these calls runs its own guard rounds, reads the setting again and shares
      // RuntimeInfo.level and counter. Their order here therefore decides the state each one
      // starts from.
      float margin = computeMargin();
      float ratio = computeRatio();
      float scale = computeScale();
      int padding = computePadding();
      int iconSize = computeIconSize();
      int textSize = computeTextSize();
      float offset = computeOffset();
      // The constructor receives thirteen values in a fixed order. The last two both come from
      // smallSize: (int) truncates toward zero, so a smallSize of 45 pixels gives 67, not 68.
      return new CardState(titleSize, baseHeight, totalHeight, subtitleSize, margin, ratio, scale, padding,
            iconSize, textSize, offset, (int) (smallSize * 1.5), smallSize);
   }

   /**
    * Returns 13, 14, 16 or 18 dp in pixels for settings 0 to 3. Its guard matches computeRatio and
    * computePadding exactly.
    */
   public static final int computeIconSize() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[245] + ReferenceData.getBytes()[245]) != 14
            || bridge.eW5jS(245) != block[251] + 57)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(step * 3430, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[245] + ReferenceData.getBytes()[245]) != 14
            || bridge.bG7sC(245) != block[246] + 78)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(3430 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[74] != 19) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(1406 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // Uses the secret key form of the check, so a failure clears both arrays and skips
      // DelegateCheckFlags.
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // For example, setting 0 skips the chain and returns dpToPx(context, 13).
      int columns = AppSettings.instance.getFontSize();
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               return ViewUtilsKt.dpToPx(AppContext.getContext(), 18);
            }
            return ViewUtilsKt.dpToPx(AppContext.getContext(), 16);
         }
         return ViewUtilsKt.dpToPx(AppContext.getContext(), 14);
      }
      return ViewUtilsKt.dpToPx(AppContext.getContext(), 13);
   }

   /**
    * Returns 14, 14, 16 or 17 dp in pixels; settings 0 and 1 share the same size. Its guard
    * matches computeRatio and computeIconSize exactly.
    */
   public static final int computePadding() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[245] + ReferenceData.getBytes()[245]) != 14
            || bridge.eW5jS(245) != block[251] + 57)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(step * 3430, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[245] + ReferenceData.getBytes()[245]) != 14
            || bridge.bG7sC(245) != block[246] + 78)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(3430 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[74] != 19) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(1406 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getSecretKey())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // For example, setting 2 returns dpToPx(context, 16), and setting 4 throws.
      int columns = AppSettings.instance.getFontSize();
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               return ViewUtilsKt.dpToPx(AppContext.getContext(), 17);
            }
            return ViewUtilsKt.dpToPx(AppContext.getContext(), 16);
         }
         return ViewUtilsKt.dpToPx(AppContext.getContext(), 14);
      }
      return ViewUtilsKt.dpToPx(AppContext.getContext(), 14);
   }

   /**
    * Returns a plain float: 13 for setting 0, 14 for setting 1, and 16 for both 2 and 3. Its guard
    * subtracts the ReferenceData byte at 152 in both block tests.
    */
   public static final float computeOffset() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      // With subtraction the wrap works as in computeScale: −100 − 50 = −150 casts to 106 before
      // the comparison with -67.
      if (block != null && ((byte) (block[152] - ReferenceData.getBytes()[152]) != -67
            || bridge.kN2hZ(152) != block[155] + 34)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(step * -10184, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[152] - ReferenceData.getBytes()[152]) != -67
            || bridge.cGt9E(152) != block[154] + 13)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(-10184 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[77] != 108) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(8316 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // This labeled check uses fallbackMethod and the secret key fallback, like the last check in
      // createProfile.
      check: {
         passed: {
            if (RuntimeInfo.cachedSet != null) {
               if (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
                     == RuntimeInfo.counter - RuntimeInfo.level) {
                  HashSet set = RuntimeInfo.cachedSet;
                  Method method = RuntimeInfo.fallbackMethod;
                  String name;
                  if (method == null || (name = method.getName()) == null) {
                     name = RuntimeInfo.getSecretKey();
                  }
                  if (!set.contains(name) && RuntimeInfo.getLibraryFile().length() == RuntimeInfo.getVersionCode()) {
                     break passed;
                  }
               }
               block = DisplayUtils.cachedBlockG;
               if (block != null) {
                  ByteLookup.clearBytes(block);
               }
               buffer = NativeBridge.cachedBufferE;
               if (buffer != null) {
                  ByteLookup.zeroFill(buffer);
               }
               ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
               break check;
            }
         }
         if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
            DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
         }
      }
      int columns = AppSettings.instance.getFontSize();
      if (columns != 0) {
         if (columns != 1) {
            // Settings 2 and 3 share the 16.0F result, so only values outside 0 to 3 reach the
            // throw.
            if (columns != 2 && columns != 3) {
               throw new RuntimeException();
            }
            return 16.0F;
         }
         return 14.0F;
      }
      return 13.0F;
   }

   /**
    * Returns a plain float of 15, 16, 18 or 20 for settings 0 to 3. Its guard reads block index
    * 237 with partners 245 and 242, and buffer index 68.
    */
   public static final float computeMargin() {
      F bridge = F.INSTANCE;
      byte[] block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[237] + ReferenceData.getBytes()[237]) != -22
            || bridge.vB7iQ(237) != block[245] + 83)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(step * -5214, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      block = DisplayUtils.cachedBlockG;
      if (block != null && ((byte) (block[237] + ReferenceData.getBytes()[237]) != -22
            || bridge.aL9tT(237) != block[242] + 81)) {
         int step;
         for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(-5214 * step, block);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.level;
            RuntimeInfo.level = byteValue + 1;
         }
         RuntimeInfo.level = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.isEnabledFlag();
      }
      byte[] buffer = NativeBridge.cachedBufferE;
      if (buffer != null && buffer[68] != 20) {
         int step;
         for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
         Byte value = ByteLookup.lookupByte(1360 * step, buffer);
         int byteValue;
         if (value != null) {
            byteValue = value.byteValue();
         } else {
            byteValue = RuntimeInfo.counter;
            RuntimeInfo.counter = byteValue + 1;
         }
         RuntimeInfo.counter = byteValue;
         boolean ready = ViewUtilsKt.transitionsReady;
      } else {
         RuntimeInfo.getContextClass();
      }
      // Like refresh, this check tests the user-agent string against cachedSet rather than the
      // secret key.
      if (RuntimeInfo.cachedSet != null
            && (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6)
            != RuntimeInfo.counter - RuntimeInfo.level
            || RuntimeInfo.cachedSet.contains(RuntimeInfo.getUserAgent())
            || RuntimeInfo.getLibraryFile().length() != RuntimeInfo.getVersionCode())) {
         block = DisplayUtils.cachedBlockG;
         if (block != null) {
            ByteLookup.clearBytes(block);
         }
         buffer = NativeBridge.cachedBufferE;
         if (buffer != null) {
            ByteLookup.zeroFill(buffer);
         }
         ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4 == RuntimeInfo.getVersionCode();
      } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
         DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2;
      }
      // For example, setting 3 passes all four tests and returns 20.0F, the same as computeRatio
      // gives for that setting.
      int columns = AppSettings.instance.getFontSize();
      if (columns != 0) {
         if (columns != 1) {
            if (columns != 2) {
               if (columns != 3) {
                  throw new RuntimeException();
               }
               return 20.0F;
            }
            return 18.0F;
         }
         return 16.0F;
      }
      return 15.0F;
   }
}
