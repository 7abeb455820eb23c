package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import ar.zalvilin.core.data.network.parse.PackageSignatures;
import ar.zalvilin.core.data.network.parse.SignatureChecksum;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds a network request that can carry a token and a source as extra parameters, records the
 * response code when a result is processed, and offers a static routine that turns a sign string
 * and a timestamp into a numeric signature string. The signature routine reverses the sign,
 * appends the timestamp, and maps each recognized character to an offset computed by
 * PackageSignatures from its position, a per-character constant, one byte of the app's first
 * signing certificate and a decoded integer. The offsets are summed, and a decoded suffix is
 * appended. When AppContextHolder.override is non-null the routine hands the work to
 * SignatureChecksum instead. Without an application context, or when the package signature cannot
 * be read, it returns a fixed decoded fallback string. fillParams lets the base class fill its
 * parameters first and then adds the token and source.
 */
public final class SignedRequest extends BaseRequest {
   /**
    * Kind value 0; the JSON-based constructor passes kind 2 to the base class instead.
    */
   public static final int DEFAULT_KIND = 0x0;
   /**
    * Added to the request parameters only when non-null and non-empty.
    */
   public String source;
   /**
    * Added to the request parameters whenever non-null, even if empty.
    */
   public String token;
   /**
    * Set by process from the incoming data before the base class handles it.
    */
   public int responseCode;

   static {
      // The decoded results are discarded; these calls run once, when the class is first loaded.
      NativeBridge.decode(-1423473914196L);
      NativeBridge.decode(-1535143063892L);
      NativeBridge.decode(-1608157507924L);
      NativeBridge.decode(-1706941755732L);
   }

   /**
    * Leaves token and source null, so fillParams adds neither of them.
    */
   public SignedRequest(String endpoint, int kind, Map<String, String> params, String body) {
      super(endpoint, kind, params, body);
   }

   /**
    * Uses request kind 2 and passes null as the fourth base argument; token and source are kept
    * for fillParams.
    */
   public SignedRequest(String endpoint, JSONObject params, String body, String token, String source) {
      super(endpoint, 0x2, params, null, body);
      this.token = token;
      this.source = source;
   }

   public static String computeSignature(String sign, String ts) {
      // The override check comes first, so when it is set neither the context nor the certificate
      // is read.
      if (AppContextHolder.override != null) {
         return SignatureChecksum.computeChecksum(sign, ts);
      }
      Context context = AppContextHolder.appContext;
      if (context == null) {
         // A missing context yields a fallback string rather than an exception.
         return NativeBridge.decode(-873718100308L);
      }
      byte[] signature;
      try {
         PackageManager manager = context.getPackageManager();
         // Flag 0x40 is PackageManager.GET_SIGNATURES, and only the first signature is used. The
         // loop below reads certificate bytes up to index 0xE0 outside this try, so a certificate
         // shorter than 225 bytes throws there instead of returning the fallback.
         signature = manager.getPackageInfo(context.getPackageName(), 0x40).signatures[0x0].toByteArray();
      } catch (Exception e) {
         // Any failure while reading the package info returns a second fallback string.
         return NativeBridge.decode(-882308034900L);
      }
      // Sums per-character offsets derived from bytes of the app's signing certificate
      String temporary = new StringBuilder(sign).reverse() + ts;
      // The total is an int, so very long inputs wrap on overflow instead of failing. For example,
      // sign "ab" and ts "12" give "ba12". 'b' at index 0 uses byte 0x3C with constant 0x12, 'a'
      // at index 1 uses byte 0x4A with 0x26, then '1' and '2' use bytes 0xF and 0x63.
      int sum = 0x0;
      for (int i = 0x0; i < temporary.length(); i++) {
         int repeated;
         char current = temporary.charAt(i);
         // Each case passes the character's position, its own constant, one fixed certificate byte
         // and an integer parsed from a decoded string. Integer.parseInt throws
         // NumberFormatException if that string is not numeric.
         switch(current) {
            // Cases 0x30 to 0x39 are the digits '0' to '9'.
            case 0x30:
               repeated = PackageSignatures.computeOffset(i, 0x5C, signature[0xE], Integer.parseInt(NativeBridge.decode(-916667773268L)));
               break;
            case 0x31:
               repeated = PackageSignatures.computeOffset(i, 0x21, signature[0xF], Integer.parseInt(NativeBridge.decode(-929552675156L)));
               break;
            case 0x32:
               repeated = PackageSignatures.computeOffset(i, 0x54, signature[0x63], Integer.parseInt(NativeBridge.decode(-1097056399700L)));
               break;
            case 0x33:
               repeated = PackageSignatures.computeOffset(i, 0x19, signature[0x1C], Integer.parseInt(NativeBridge.decode(-955322478932L)));
               break;
            case 0x34:
               repeated = PackageSignatures.computeOffset(i, 0x41, signature[0x6F], Integer.parseInt(NativeBridge.decode(-1122826203476L)));
               break;
            case 0x35:
               repeated = PackageSignatures.computeOffset(i, 0x4A, signature[0x20], Integer.parseInt(NativeBridge.decode(-968207380820L)));
               break;
            case 0x36:
               repeated = PackageSignatures.computeOffset(i, 0x55, signature[0x2A], Integer.parseInt(NativeBridge.decode(-993977184596L)));
               break;
            case 0x37:
               repeated = PackageSignatures.computeOffset(i, 0x1A, signature[0x34], Integer.parseInt(NativeBridge.decode(-1019746988372L)));
               break;
            case 0x38:
               repeated = PackageSignatures.computeOffset(i, 0x16, signature[0x43], Integer.parseInt(NativeBridge.decode(-1045516792148L)));
               break;
            case 0x39:
               repeated = PackageSignatures.computeOffset(i, 0x21, signature[0x53], Integer.parseInt(NativeBridge.decode(-1071286595924L)));
               break;
            // 0x2D, 0x2E, 0x5F, 0x40 and 0x2B are '-', '.', '_', '@' and '+'.
            case 0x2D:
               repeated = PackageSignatures.computeOffset(i, 0x2D, signature[0xD8], Integer.parseInt(NativeBridge.decode(-1380524241236L)));
               break;
            case 0x2E:
               repeated = PackageSignatures.computeOffset(i, 0x10, signature[0x4], Integer.parseInt(NativeBridge.decode(-890897969492L)));
               break;
            case 0x5F:
               repeated = PackageSignatures.computeOffset(i, 0x2A, signature[0x7], Integer.parseInt(NativeBridge.decode(-903782871380L)));
               break;
            case 0x40:
               repeated = PackageSignatures.computeOffset(i, 0x1D, signature[0xB0], Integer.parseInt(NativeBridge.decode(-1277445026132L)));
               break;
            case 0x2B:
               repeated = PackageSignatures.computeOffset(i, 0x2C, signature[0x13], Integer.parseInt(NativeBridge.decode(-942437577044L)));
               break;
            // Cases 0x61 to 0x7A are the lowercase letters 'a' to 'z'.
            case 0x61:
               repeated = PackageSignatures.computeOffset(i, 0x26, signature[0x4A], Integer.parseInt(NativeBridge.decode(-1058401694036L)));
               break;
            case 0x62:
               repeated = PackageSignatures.computeOffset(i, 0x12, signature[0x3C], Integer.parseInt(NativeBridge.decode(-1032631890260L)));
               break;
            case 0x63:
               repeated = PackageSignatures.computeOffset(i, 0x55, signature[0x5A], Integer.parseInt(NativeBridge.decode(-1084171497812L)));
               break;
            case 0x64:
               repeated = PackageSignatures.computeOffset(i, 0x4A, signature[0x22], Integer.parseInt(NativeBridge.decode(-981092282708L)));
               break;
            case 0x65:
               repeated = PackageSignatures.computeOffset(i, 0x57, signature[0x68], Integer.parseInt(NativeBridge.decode(-1109941301588L)));
               break;
            case 0x66:
               repeated = PackageSignatures.computeOffset(i, 0x50, signature[0x72], Integer.parseInt(NativeBridge.decode(-1135711105364L)));
               break;
            case 0x67:
               repeated = PackageSignatures.computeOffset(i, 0x11, signature[0x78], Integer.parseInt(NativeBridge.decode(-1148596007252L)));
               break;
            case 0x68:
               repeated = PackageSignatures.computeOffset(i, 0x3D, signature[0x7C], Integer.parseInt(NativeBridge.decode(-1161480909140L)));
               break;
            case 0x69:
               repeated = PackageSignatures.computeOffset(i, 0xC, signature[0x84], Integer.parseInt(NativeBridge.decode(-1174365811028L)));
               break;
            case 0x6A:
               repeated = PackageSignatures.computeOffset(i, 0x38, signature[0x89], Integer.parseInt(NativeBridge.decode(-1187250712916L)));
               break;
            case 0x6B:
               repeated = PackageSignatures.computeOffset(i, 0x19, signature[0x8B], Integer.parseInt(NativeBridge.decode(-1200135614804L)));
               break;
            case 0x6C:
               repeated = PackageSignatures.computeOffset(i, 0x43, signature[0xA9], Integer.parseInt(NativeBridge.decode(-1264560124244L)));
               break;
            case 0x6D:
               repeated = PackageSignatures.computeOffset(i, 0x1A, signature[0x99], Integer.parseInt(NativeBridge.decode(-1225905418580L)));
               break;
            case 0x6E:
               repeated = PackageSignatures.computeOffset(i, 0x46, signature[0xA1], Integer.parseInt(NativeBridge.decode(-1238790320468L)));
               break;
            case 0x6F:
               repeated = PackageSignatures.computeOffset(i, 0x15, signature[0xA3], Integer.parseInt(NativeBridge.decode(-1251675222356L)));
               break;
            case 0x70:
               repeated = PackageSignatures.computeOffset(i, 0x36, signature[0xE0], Integer.parseInt(NativeBridge.decode(-1406294045012L)));
               break;
            case 0x71:
               repeated = PackageSignatures.computeOffset(i, 0x31, signature[0xB6], Integer.parseInt(NativeBridge.decode(-1290329928020L)));
               break;
            case 0x72:
               repeated = PackageSignatures.computeOffset(i, 0x46, signature[0x30], Integer.parseInt(NativeBridge.decode(-1006862086484L)));
               break;
            case 0x73:
               repeated = PackageSignatures.computeOffset(i, 0x12, signature[0xC0], Integer.parseInt(NativeBridge.decode(-1316099731796L)));
               break;
            case 0x74:
               repeated = PackageSignatures.computeOffset(i, 0x5D, signature[0xC6], Integer.parseInt(NativeBridge.decode(-1328984633684L)));
               break;
            case 0x75:
               repeated = PackageSignatures.computeOffset(i, 0x30, signature[0xC9], Integer.parseInt(NativeBridge.decode(-1341869535572L)));
               break;
            case 0x76:
               repeated = PackageSignatures.computeOffset(i, 0x38, signature[0xCE], Integer.parseInt(NativeBridge.decode(-1354754437460L)));
               break;
            case 0x77:
               repeated = PackageSignatures.computeOffset(i, 0x51, signature[0xD2], Integer.parseInt(NativeBridge.decode(-1367639339348L)));
               break;
            case 0x78:
               repeated = PackageSignatures.computeOffset(i, 0x35, signature[0xB9], Integer.parseInt(NativeBridge.decode(-1303214829908L)));
               break;
            case 0x79:
               repeated = PackageSignatures.computeOffset(i, 0x11, signature[0xD9], Integer.parseInt(NativeBridge.decode(-1393409143124L)));
               break;
            case 0x7A:
               repeated = PackageSignatures.computeOffset(i, 0x4A, signature[0x93], Integer.parseInt(NativeBridge.decode(-1213020516692L)));
               break;
            // Any other character, uppercase letters included, adds nothing. So two inputs that
            // differ only in such characters produce the same sum.
            default:
               repeated = 0x0;
               break;
         }
         // The offset is added at every position, so the same character at different indices can
         // contribute different amounts.
         sum += repeated;
      }
      // The decimal form of the sum is followed by the decoded suffix.
      return sum + NativeBridge.decode(-1419178946900L);
   }

   @Override
   public final void fillParams(RequestData2 param) {
      // The cast requires the parameter map to be a HashMap, or a ClassCastException is thrown.
      // Both fields are copied into locals before the base call, so the values added below are the
      // ones present on entry.
      HashMap<String, String> params = (HashMap<String, String>) param.params;
      String localSource = source;
      String localToken = token;
      super.fillParams(param);
      // These puts happen after super.fillParams, so they replace any entry the base class wrote
      // under the same key.
      if (localToken != null) {
         params.put(NativeBridge.decode(-624609997140L), localToken);
      }
      if (localSource != null && !localSource.isEmpty()) {
         params.put(NativeBridge.decode(-697624441172L), localSource);
      }
   }

   @Override
   public final Task process(LongList requestData) {
      // The code is stored before delegating, so it stays available even if the base processing
      // throws.
      responseCode = requestData.code;
      return super.process(requestData);
   }
}
