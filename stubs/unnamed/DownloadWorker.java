// Stand-in for the map library's HTTP tile fetcher.
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadWorker {
    public final int kind;

    public DownloadWorker(int kind) {
        this.kind = kind;
    }

    /** The body of a 200 answer, with the configured user agent and headers; null otherwise. */
    public byte[] download(String address) throws Exception {
        MapConfiguration config = CoreUtils.getConfiguration();
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(config.followRedirects);
            connection.setRequestProperty("User-Agent", config.userAgentValue);
            for (Object entry : config.additionalHttpRequestProperties.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            if (connection.getResponseCode() != 200) return null;
            try (InputStream in = connection.getInputStream()) {
                // Only the body is kept; unlike the map library's downloader, caching headers such
                // as Expires are not read to date the stored tile.
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
