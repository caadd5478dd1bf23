/*
 * Builds an SSLContext whose trust is limited to one X.509 certificate read from the app's assets.
 * getKeyStore parses the file into an in-memory KeyStore, and getSslContextForCertificateFile
 * passes that store to a TrustManagerFactory. Both wrap any failure in a RuntimeException, so
 * callers never handle checked exceptions.
 */
package com.mivano.p7i.core.net.base;

import android.content.res.AssetManager;

import com.blankj.utilcode.util.Utils;
import com.mivano.p7i.common.utils.log.L;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * ssl工具类
 */
public class SSLUtils {

    /**
     * 获取KeyStore
     *
     * @param assetPath X.509 证书在 assets 中的路径
     * @return KeyStore
     */
    private static KeyStore getKeyStore( String assetPath) {
        InputStream stream = null;
        // Stays null until the store is built; any failure is logged and rethrown.
        KeyStore keyStore = null;
        try {
            AssetManager am = Utils.getApp().getAssets();
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            stream = am.open(assetPath);
            Certificate ca;
            try {
                ca = cf.generateCertificate(stream);
                L.d("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                // Closing in finally releases the asset stream even when parsing the certificate
                // throws.
                stream.close();
            }
            //获取keyStore
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null input initializes an empty store; setCertificateEntry throws on a
            // KeyStore that has not been loaded.
            keyStore.load(null, null);
            // The store is fresh and empty, so after this it holds exactly one trust anchor, under
            // the alias ca.
            keyStore.setCertificateEntry("ca", ca);
        } catch (Exception e) {
            L.e("Error during getting keystore");
            throw new RuntimeException("Error during getting keystore", e);
        }

        return keyStore;
    }

    /**
     * 从Assets 获取证书 生成SSLContext
     *
     * @param assetPath X.509 证书在 assets 中的路径
     * @return SSLContext
     */
    public static SSLContext getSslContextForCertificateFile(String assetPath) {
        try {
            KeyStore keyStore = getKeyStore(assetPath);
            SSLContext sslContext= SSLContext.getInstance("SSL");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialized with this store, the trust managers accept only server chains that lead
            // to the asset certificate, not the platform's default roots.
            trustManagerFactory.init(keyStore);
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext;
        } catch (Exception e) {
            L.e("Error during creating SslContext for certificate from assets");
            throw new RuntimeException("Error during creating SslContext for certificate from assets");
        }
    }
}
