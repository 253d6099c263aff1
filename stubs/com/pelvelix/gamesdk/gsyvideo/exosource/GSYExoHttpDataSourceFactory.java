// Stand-in for the video player library's HTTP data source factory: hands on to media3's DefaultHttpDataSource.
package com.pelvelix.gamesdk.gsyvideo.exosource;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

public class GSYExoHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final DefaultHttpDataSource.Factory factory;

    public GSYExoHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                       int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(listener)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        factory.setDefaultRequestProperties(defaultRequestProperties.getSnapshot());
        return factory.createDataSource();
    }
}
