/*
 * Lists the DNS server addresses of every connected network known to ConnectivityManager.
 * getDnsServers appends each address followed by a separator string. fetchValue then drops the
 * final character and applies a replaceAll to the result. A missing ConnectivityManager, or a
 * NullPointerException during the walk, surfaces as ValueUnavailableException.
 */
package device.identifiers;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.util.List;

import app.fingerprint.AesStringCodec;
import model.IdentifierType;

class DnsIpInfo extends IdentifierInfo<String> {

    private static final String[] EMPTY_ARRAY = {};

    private final ConnectivityManager connectivityManager;

    DnsIpInfo(final ConnectivityManager connectivityManager) {
        super(IdentifierType.DnsIP);
        this.connectivityManager = connectivityManager;
    }

    @SuppressLint("HardwareIds")
    private String getDnsServers() throws ValueUnavailableException {
        if (connectivityManager == null) {
            throw new ValueUnavailableException(AesStringCodec.decode(new byte[]{}));
        }
        final StringBuilder value = new StringBuilder();
        final Network[] networks = connectivityManager.getAllNetworks();
        for (final Network network : networks) {
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            // Networks with no NetworkInfo, or not currently connected, contribute nothing.
            if (null != networkInfo && networkInfo.isConnected()) {
                final LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                if (linkProperties != null) {
                    final List<InetAddress> dns = linkProperties.getDnsServers();
                    for (final InetAddress address : dns) {
                        // Appending an InetAddress uses its toString form, which is
                        // "hostname/literal", with an empty hostname part when none is known.
                        value.append(address);
                        value.append(AesStringCodec.decode(new byte[]{}));
                    }
                }
            }
        }
        return value.toString();
    }

    @Override
    protected String fetchValue() throws ValueUnavailableException {
        AesStringCodec.decode(new byte[]{});
        try {
            final String value = getDnsServers();
            // Exactly one trailing character is removed. The empty case is passed through
            // unchanged, because substring(0, -1) would throw.
            return (value.isEmpty() ? value : value.substring(0, value.length() - 1))
                    .replaceAll(AesStringCodec.decode(new byte[]{}), AesStringCodec.decode(new byte[]{}));
        } catch (final NullPointerException e) {
            throw new ValueUnavailableException(e.getMessage(), e);
        }
    }

}
