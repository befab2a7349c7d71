/*
 * Resolves the host name in the first parameter to a textual IP address on a background thread,
 * then stores the result in NetworkConfig.hostAddress.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class HostAddressTask extends AsyncTask {
    @Override
    public final void onPostExecute(Object result) {
        String address = (String) result;
        super.onPreExecute();
        NetworkConfig.hostAddress = address;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strings = (String[]) params;
        try {
            String ipAddress = InetAddress.getByName(strings[0]).getHostAddress();
            return ipAddress;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        // Any failure, including an unknown host or an empty parameter array, yields an empty
        // string, and that string is then stored as the address.
        return "";
    }
}
