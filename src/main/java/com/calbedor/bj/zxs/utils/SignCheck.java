/*
 * Computes the SHA-1 fingerprint of the app's own first signing certificate and compares it with
 * an expected value. Both constructors compute the actual fingerprint right away through
 * getSignatureSha1. The expected value comes from the second constructor or setExpectedSha1.
 * isSignatureValid trims both values and compares them exactly, returning false when no expected
 * value is set.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheck {
	private static final String TAG = "SignCheck";
	private Context mContext = null;// 本类的上下文
	private String mExpectedSha1 = null; // 签名的期望的 SHA-1 值
	private String mActualSha1 = null; // 签名的真实的 SHA-1 值

	public SignCheck(Context context) {
		mContext = context;
		mActualSha1 = getSignatureSha1();
	}

	public SignCheck(Context context, String expectedSha1) {
		mContext = context;
		mExpectedSha1 = expectedSha1;
		mActualSha1 = getSignatureSha1();
	}

	/**
	 * Integer.toHexString sign-extends negative bytes, so (byte)0xAB gives "ffffffab" and only the
	 * last two characters are kept, while 0x0A gives "a" and is padded to "0a". The output is
	 * uppercase and colon-separated, for example "0A:AB".
	 */
	private String toHexString(byte[] block) { // 二进制转十六进制
		StringBuilder buf = new StringBuilder(block.length * 2);

		int len = block.length;
		String sLow;
		for (int i = 0; i < len; i++) {
			sLow = Integer.toHexString(block[i]);
			int l = sLow.length();
			if (l == 1) {
				sLow = "0" + sLow;
			}
			if (l > 2) {
				sLow = sLow.substring(sLow.length() - 2, sLow.length());
			}
			buf.append(sLow.toUpperCase());
			if (i < len - 1) {
				buf.append(':');
			}
		}
		return buf.toString();
	}

	/**
	 * @return 返回签名的真实的 SHA-1 值
	 */
	public String getSignatureSha1() { // 得到签名的SHA-1值
		PackageManager pm = mContext.getPackageManager();
		String packageName = mContext.getPackageName();
		// GET_SIGNATURES returns the package's signing certificates; only the first one is hashed
		// below.
		int flags = PackageManager.GET_SIGNATURES;
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(packageName, flags);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		Signature[] signatures = packageInfo.signatures;
		byte[] cert = signatures[0].toByteArray(); // 第一个签名
		// 将Signature证书转换成 X509Certificate 对象
		InputStream input = new ByteArrayInputStream(cert);
		CertificateFactory cf = null;
		try {
			// Parses the signature bytes as a DER-encoded X.509 certificate.
			cf = CertificateFactory.getInstance("X509");
		} catch (Exception e) {
			e.printStackTrace();
		}
		X509Certificate c = null;
		try {
			c = (X509Certificate) cf.generateCertificate(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 得到证书的 SHA-1 值
		String hexString = null;
		try {
			// The digest covers the certificate's full DER encoding, not just its key, despite the
			// variable name.
			byte[] publicKey = MessageDigest.getInstance("SHA1").digest(
					c.getEncoded());
			hexString = this.toHexString(publicKey);
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (CertificateEncodingException e) {
			e.printStackTrace();
		}
		// Null when hashing or encoding fails.
		return hexString;
	}

	/**
	 * @return 签名的期望的 SHA-1 值
	 */
	public String getExpectedSha1() {
		return mExpectedSha1;
	}

	/**
	 * @param expectedSha1
	 *            签名的期望的 SHA-1 值
	 */
	public void setExpectedSha1(String expectedSha1) {
		mExpectedSha1 = expectedSha1;
	}

	/**
	 * 验证签名是否正确
	 * 
	 * @return boolean - 签名是否正确
	 */
	public boolean isSignatureValid() {
		// The comparison is exact and case-sensitive, so the expected value must use the same
		// uppercase, colon-separated form that toHexString produces.
		if (mExpectedSha1 != null) {
			mActualSha1 = mActualSha1.trim();
			mExpectedSha1 = mExpectedSha1.trim();
			if (this.mActualSha1.equals(this.mExpectedSha1)) {
				return true;
			}
		} else {
			Log.e(TAG, "未给定真实的签名 SHA-1 值");
		}
		return false;
	}
}
