package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for OpenVPN for Android's .ovpn parser (de.blinkt.openvpn, not served): it keeps the
 * config's "remote" lines; a config without one is refused, as no tunnel could start from it.
 */
public class ConfigParser {
    private final List<String> remotes = new ArrayList<>();

    public void parseConfig(Reader reader) throws IOException {
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("remote") && words.length > 1) {
                remotes.add(words.length > 2 ? words[1] + " " + words[2] : words[1]);
            }
        }
    }

    public VpnProfile convertProfile() throws IOException {
        if (remotes.isEmpty()) {
            throw new IOException("No remote server in the config");
        }
        VpnProfile profile = new VpnProfile();
        profile.mRemotes = remotes.toArray(new String[0]);
        return profile;
    }
}
