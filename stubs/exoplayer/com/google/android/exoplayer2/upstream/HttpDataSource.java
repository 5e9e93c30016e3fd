package com.google.android.exoplayer2.upstream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/* Stand-in for ExoPlayer 2.8's HttpDataSource (no registry serves that version): only what this app calls. */
public interface HttpDataSource extends DataSource {
    /** Headers sent with every request of the data sources that a factory makes. */
    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }

        public synchronized Map<String, String> getSnapshot() {
            return Collections.unmodifiableMap(new HashMap<>(properties));
        }
    }
}
