package com.galtelio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.PanelURL;
import com.jkqyt.tivi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * VPN picker:
 *   1. GET vpns.php  → {"vpns":[{name,ovpn,url,username,password,flag},...]}
 *   2. Show searchable list dialog.
 *   3. User selects → background thread fetches the config if needed and
 *      calls Vpn.connect(), while the progress overlay is shown.
 * Empty or failed list → Toast.
 */
public class VpnPicker implements Runnable, TextWatcher,
        AdapterView.OnItemClickListener, View.OnFocusChangeListener,
        View.OnClickListener {

    /**
     * View the picker was opened from. It supplies the Context, and its post() carries the dialog
     * step onto the UI thread. It must be set before run() or connectAt() is called.
     */
    View anchor;
    Dialog dialog;
    ArrayList displays;
    ArrayAdapter adapter;
    ListView listView;
    /**
     * Chooses which half of run() executes. false means fetch the list on a worker thread; true
     * means show the dialog on the UI thread.
     */
    boolean uiMode;

    /** Connects to the server at the given index of the parsed arrays. */
    private void connectAt(int idx) {
        // Each field is read by index from the current arrays. run() replaces the arrays whole, so
        // all five values belong to the same parse.
        final Context ctx = anchor.getContext();
        final String slotName = names[idx];
        final String slotOvpn = ovpns[idx];
        final String slotUrl  = urls[idx];
        final String slotUser = users[idx];
        final String slotPass = passes[idx];

        // Fetch the config (if needed) and connect on a background thread
        Conn job = new Conn(ctx, slotName, slotOvpn, slotUrl, slotUser, slotPass);
        new Thread(job).start();

        // Show progress dialog
        View progress = anchor;
        if (progress != null) {
            VpnProgress vp = new VpnProgress();
            // The overlay shows the name straight away. Its status lines follow whatever VpnStatus
            // reports next.
            vp.show(progress, slotName);
        }
    }

    /* Parallel arrays — built in run() (background) and read in onItemClick
     * (UI thread) after anchor.post(this). */
    String[] names, ovpns, urls, users, passes;

    /** Builds and shows the searchable list dialog on the UI thread. */
    private void showDialog() {
        final Context ctx = anchor.getContext();
        final ArrayList dp = displays;
        // This covers both an empty "vpns" array and a failed first fetch. On a failed refresh,
        // the previous list stays and is shown again instead.
        if (dp == null || dp.size() == 0) {
            Toast.makeText(ctx, "No VPN servers available", Toast.LENGTH_SHORT).show();
            return;
        }
        final int count = dp.size();
        Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(ctx).inflate(R.layout.vpn_picker, null);
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            // A transparent window background with a full-screen size lets the layout's own
            // background fill the screen.
            w.setBackgroundDrawable(new ColorDrawable(0x00000000));
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The copy matters: afterTextChanged clears listData and rebuilds it from displays, so the
        // two must not be the same list.
        listData = new ArrayList<>(dp);
        visibleIdx = new ArrayList<>();
        // With no filter, row i maps to server i.
        for (int i = 0; i < count; i++) visibleIdx.add(Integer.valueOf(i));
        adapter = new ArrayAdapter(ctx, R.layout.vpn_item, listData);
        ListView lv = (ListView) root.findViewById(R.id.vpn_list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        listView = lv;

        EditText q = (EditText) root.findViewById(R.id.vpn_search);
        q.addTextChangedListener(this);
        q.setOnFocusChangeListener(this);      // this class is its own listener
        View cancelBtn = root.findViewById(R.id.vpn_cancel);
        if (cancelBtn != null) cancelBtn.setOnClickListener(this);
        View refreshBtn = root.findViewById(R.id.vpn_refresh);
        if (refreshBtn != null) refreshBtn.setOnClickListener(this);

        dialog = d;
        d.show();
        // Giving the list focus first keeps the search field unfocused at open, so the delayed
        // keyboard show is not triggered.
        lv.requestFocus();
    }

    /* Filtered-list state for the search dialog. listData is the adapter's
     * backing ArrayList; visibleIdx maps each adapter row to its `displays`
     * index so onItemClick can still resolve the original server. */
    ArrayList listData;
    ArrayList visibleIdx;

    /* --- TextWatcher implementation — live filter by substring --- */

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override public void afterTextChanged(Editable s) {
        ArrayList ld = listData;
        ArrayList vi = visibleIdx;
        ArrayList dp = displays;
        if (ld == null || vi == null || dp == null) return;

        ld.clear();
        vi.clear();
        // Matching is case-insensitive and runs on the display string, so the flag text matches
        // too. Example: a flag of "X" and a name of "Berlin" give "X  Berlin", which the search "x
        // b" finds.
        String needle = s.toString().toLowerCase();
        int total = dp.size();
        for (int i = 0; i < total; i++) {
            String name = (String) dp.get(i);
            // An empty query restores every row in its original order.
            if (needle.length() == 0
                    || name.toLowerCase().indexOf(needle) >= 0) {
                ld.add(name);
                vi.add(Integer.valueOf(i));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Jump back to the first row, since the old position may no longer exist after
            // filtering.
            if (listView != null) listView.setSelection(0);
        }
    }

    /* --- View.OnFocusChangeListener: when search gains focus, force-show
     * IME after a short delay. The dialog's SOFT_INPUT_STATE_HIDDEN keeps
     * the IME closed at dialog open; this listener opens it on demand. */

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) return;
        v.postDelayed(new VpnPickerIme(v), 150);
    }

    /* --- AdapterView.OnItemClickListener --- */

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ArrayList vi = visibleIdx;
        if (vi == null) return;
        // position counts rows in the filtered adapter, not in displays. Example: with the filter
        // "de", row 0 may be server 3.
        int origIdx = ((Integer) vi.get(position)).intValue();
        if (dialog != null) dialog.dismiss();
        connectAt(origIdx);
    }

    /* --- View.OnClickListener: header action bar (vpn_cancel / vpn_refresh)
     * and any other view that opens the picker --- */

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vpn_cancel) {
            if (dialog != null) dialog.dismiss();
        } else if (id == R.id.vpn_refresh) {
            // Close the picker, then re-trigger the full flow against the
            // same anchor view. Background thread re-fetches + re-shows.
            if (dialog != null) dialog.dismiss();
            // Reset so run() fetches again rather than reshowing the old list. The anchor stays
            // the same.
            uiMode = false;
            new Thread(this).start();
        } else if (Vpn.isConnected(v.getContext())) {
            // Already connected: show the status overlay instead of the list
            new VpnProgress().show(v, Vpn.label());
        } else {
            // Any other view that has this listener opens the picker from itself.
            force(v);
        }
    }

    /**
     * Fetches the server list in the background, then shows the picker
     * from the given anchor view.
     */
    public void force(View anchor) {
        this.anchor = anchor;
        this.uiMode = false;
        new Thread(this).start();
    }

    // Background: fetch the list; UI thread (uiMode): show the dialog.
    @Override public void run() {
        // One Runnable serves both phases. force() and refresh start it with uiMode false, and it
        // re-posts itself with uiMode true.
        if (uiMode) { showDialog(); return; }
        try {
            String murl = PanelURL.get() + "vpns.php";
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(murl).openConnection();
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            c.setRequestProperty("User-Agent", "ApklyTivi");
            c.setRequestProperty("Accept", "application/json");
            // The GET sends no body, so sign receives an empty byte array.
            com.a.c.sign(c, new byte[0]);
            String body = QrLogin.readStream(c.getInputStream());
            JSONObject root = new JSONObject(body);
            JSONArray arr = root.getJSONArray("vpns");
            int n = arr.length();
            String[] parsedNames  = new String[n];
            String[] parsedOvpns  = new String[n];
            String[] parsedUrls   = new String[n];
            String[] parsedUsers  = new String[n];
            String[] parsedPasses = new String[n];
            ArrayList dp = new ArrayList();
            for (int i = 0; i < n; i++) {
                JSONObject s = arr.getJSONObject(i);
                // A missing name shows as "VPN". A missing flag leaves the display starting with
                // two spaces.
                parsedNames[i]  = s.optString("name","VPN");
                parsedOvpns[i]  = s.optString("ovpn","");
                parsedUrls[i]   = s.optString("url","");
                parsedUsers[i]  = s.optString("username","");
                parsedPasses[i] = s.optString("password","");
                dp.add(s.optString("flag","") + "  " + parsedNames[i]);
            }
            // The arrays are published only after every entry has parsed, so a failure partway
            // through leaves the previous list intact. displays is set last.
            names  = parsedNames;
            ovpns  = parsedOvpns;
            urls   = parsedUrls;
            users  = parsedUsers;
            passes = parsedPasses;
            displays = dp;
        } catch (Exception e) {
            // Errors are swallowed. The flow still goes on to the UI step, which shows the old
            // list or the "No VPN servers available" toast.
            e.toString();
        }
        // This is set before posting, so the posted run() takes the dialog branch.
        uiMode = true;
        anchor.post(this);
    }

    /** Background-thread fetcher+connector: downloads the config from the
     *  server's url when no inline config is given, then connects. */
    static class Conn implements Runnable {
        Context mCtx;
        String mName, mOvpn, mUrl, mUser, mPass;
        Conn(Context ctx, String name, String ovpn, String url,
             String user, String pass) {
            mCtx = ctx; mName = name; mOvpn = ovpn; mUrl = url;
            mUser = user; mPass = pass;
        }
        /**
         * An inline config wins over url. When both are blank, or the download is blank, nothing
         * connects and no message is shown.
         */
        public void run() {
            try {
                String inline = mOvpn;
                if (inline == null || inline.trim().length() == 0) {
                    String hurl = mUrl;
                    if (hurl == null || hurl.trim().length() == 0) return;
                    java.net.HttpURLConnection hc = (java.net.HttpURLConnection)
                            new java.net.URL(hurl).openConnection();
                    hc.setConnectTimeout(8000);
                    hc.setReadTimeout(8000);
                    // This download is not signed and uses no request headers, unlike the list
                    // fetch.
                    inline = QrLogin.readStream(hc.getInputStream());
                }
                if (inline == null || inline.trim().length() == 0) return;
                Vpn.connect(mCtx, mName, inline, mUser, mPass);
            } catch (Exception e) {
                final Context ctx = mCtx;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        Toast.makeText(ctx, "VPN connection failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
