// Stand-in for the Alibaba public-DNS SDK: no client here resolves through it, so it keeps its settings and the
// domains it was asked to preload, and resolves nothing.
package com.alibaba.pdns;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Init keeps only the account id and drops the context and the key pair. preLoadDomains records
 * names and ignores ipType, and nothing is ever looked up.
 */
public class DNSResolver {
    private static final DNSResolver INSTANCE = new DNSResolver();
    private static String accountId;
    private static String schemaType = "https";
    private static boolean enableIPv6, enableLogger, enableLocalDns, enableCache;
    private static String[] keepAliveDomains = new String[0];
    private final List<String> preloaded = new ArrayList<>();

    public static void Init(Context context, String accountId, String accessKeyId, String accessKeySecret) {
        DNSResolver.accountId = accountId;
    }

    public static DNSResolver getInstance() {
        return INSTANCE;
    }

    public static void setKeepAliveDomains(String[] domains) {
        keepAliveDomains = domains.clone();
    }

    public void preLoadDomains(String ipType, String[] domains) {
        preloaded.addAll(Arrays.asList(domains));
    }

    public static void setSchemaType(String type) { schemaType = type; }
    public static void setEnableIPv6(boolean enable) { enableIPv6 = enable; }
    public static void setEnableLogger(boolean enable) { enableLogger = enable; }
    public static void setEnableLocalDns(boolean enable) { enableLocalDns = enable; }
    public static void setEnableCache(boolean enable) { enableCache = enable; }
}
