// Stand-in for the app's backend API (its servers can't be had here): the server side of the app's handshake.
package stubs.api;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Server side of the app's handshake (utils/security): the mirror of the app's EncryptionService.
 * AES/CBC/PKCS5Padding with a 16-byte key and a 16-letter IV; values travel as
 * Base64("Base64(ciphertext)|-sd-|iv").
 */
final class Handshake {
	static final String DELIMITER = "|-sd-|";
	private static final String CIPHER = "AES/CBC/PKCS5PADDING";
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
	private static final SecureRandom RANDOM = new SecureRandom();

	private final byte[] key;

	Handshake(String key) {
		this.key = key.getBytes(StandardCharsets.UTF_8);
		if (this.key.length != 16) throw new IllegalArgumentException("handshake_key must be 16 bytes");
	}

	static String iv() {
		StringBuilder sb = new StringBuilder(16);
		for (int i = 0; i < 16; i++) sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
		return sb.toString();
	}

	String encrypt(String raw, String iv) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance(CIPHER);
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return Base64.getEncoder().encodeToString(c.doFinal(raw.getBytes(StandardCharsets.UTF_8)));
	}

	String decrypt(String data, String iv) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance(CIPHER);
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return new String(c.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
	}

	/** Reads a local_key: Base64 of "token|-sd-|iv", token being the encrypted "device.middle". */
	String open(String localKey) throws GeneralSecurityException {
		String outer = new String(Base64.getMimeDecoder().decode(localKey), StandardCharsets.UTF_8);
		int at = outer.lastIndexOf(DELIMITER);
		if (at < 0) throw new GeneralSecurityException("no delimiter");
		return decrypt(outer.substring(0, at), outer.substring(at + DELIMITER.length()));
	}

	/** Builds a token the app's decryptServerResponse + decrypt turn back into raw. */
	String seal(String raw) throws GeneralSecurityException {
		String iv = iv();
		String inner = encrypt(raw, iv) + DELIMITER + iv;
		return Base64.getEncoder().encodeToString(inner.getBytes(StandardCharsets.UTF_8));
	}
}
