/*
 * Builds a pin-violation report and serializes it to JSON with a date-time, hostname, port, the
 * served chain as PEM strings and the known pins as pin-sha256 values. The constructor captures
 * the probe's code and data, the current time, each pin digest from the config and each
 * certificate's DER encoding. toJson assembles the object, and toString returns it as text.
 */
package ar.zalvilin.tv.certificate;

import android.util.Base64;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinningReport {
    public final int code;
    public String data;
    public int flag;
    public String dateTime;
    public String hostName;
    public int    port;
    public List<byte[]> chain = new ArrayList<>();
    public List<byte[]> pins = new ArrayList<>();

    public PinningReport(String hostName, int port, List<X509Certificate> chain, PinningConfig pinningConfig, ProbeResult probeResult, int flag) {
        code = probeResult.getCode();
        data = probeResult.getData();
        this.flag = flag;
        // The timestamp is taken at construction, not when the report is serialized.
        dateTime = CheckUtils.dateFormat().format(new Date());
        this.hostName = hostName;
        this.port = port;
        // A null config leaves pins empty, so known-pins becomes an empty array.
        if (pinningConfig != null) {
            for (PinEntry pe : pinningConfig.getPins().pins) {
                pins.add(pe.digest);
            }
        }
        if (chain != null) {
            for (X509Certificate cert : chain) {
                // A certificate that fails to encode is skipped silently, so the reported chain
                // can be shorter than the served one.
                try {
                    this.chain.add(cert.getEncoded());
                } catch (CertificateEncodingException ignore) {
                }
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("date-time", dateTime);
        obj.put("hostname", hostName);
        obj.put("port", port);
        // Always reported as false, whatever the pinning config says.
        obj.put("include-subdomains", false);

        // chain and pins are public and mutable; if either is set to null, its key is left out.
        if (chain != null) {
            JSONArray a = new JSONArray();
            for (byte[] c : chain) {
                // NO_WRAP keeps each certificate's base64 on one line between the PEM markers.
                a.put("-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(c, Base64.NO_WRAP) + "\n-----END CERTIFICATE-----");
            }
            obj.put("served-certificate-chain", a);
        }
        if (pins != null) {
            JSONArray a = new JSONArray();
            for (byte[] p : pins) {
                // Each digest becomes a quoted value such as pin-sha256="<base64>", with the
                // quotes inside the string.
                a.put("pin-sha256=\"" + Base64.encodeToString(p, Base64.NO_WRAP) + "\"");
            }
            obj.put("known-pins", a);
        }
        return obj;
    }


    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException ignore) {
            // A JSON error yields an empty string instead of propagating.
            return "";
        }
    }
}
