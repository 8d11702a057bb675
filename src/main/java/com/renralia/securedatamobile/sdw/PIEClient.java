package com.renralia.securedatamobile.sdw;

import com.renralia.fpe.FPEDomain;
import com.renralia.fpe.FPEValue;
import com.renralia.fpe.cipher.FPECipher;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts card data and strings with the key of the downloaded PIESettings: the digits between
 * the leading and trailing clear digits of a PAN, the CVV and strings go through FFX, and the
 * integrity value is a MAC over the protected values, encoded with VoltageBase64.
 */
class PIEClient {

	private PIESettings mSettings = null;

	void setPIESettings(PIESettings settings) {
		mSettings = settings;
	}

	/** Keeps only the digits of the input, so "4111 1111-1111 1111" gives "4111111111111111". */
	static String distill(String input) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c >= '0' && c <= '9')
				digits.append(c);
		}
		return digits.toString();
	}

	/** The Luhn sum of the digits mod 10; 0 means the checksum holds. */
	static int luhn(String digits) {
		int sum = 0;
		boolean doubled = false;
		for (int i = digits.length() - 1; i >= 0; i--) {
			int d = digits.charAt(i) - '0';
			if (doubled) {
				d *= 2;
				if (d > 9)
					d -= 9;
			}
			sum += d;
			doubled = !doubled;
		}
		return sum % 10;
	}

	PANandCVV ProtectPANandCVV(String pan, String cvv, boolean external) throws VPException {
		String digits = distill(pan);
		int lead = mSettings.getLeadingDigits();
		int trail = mSettings.getTrailingDigits();
		if (digits.length() < lead + trail + 2)
			throw new VPException(5, "The PAN is too short to protect.");

		String head = digits.substring(0, lead);
		String middle = digits.substring(lead, digits.length() - trail);
		String tail = digits.substring(digits.length() - trail);
		byte[] tweak = (head + tail).getBytes(StandardCharsets.US_ASCII);

		String protectedPAN = head + encryptDigits(middle, tweak) + tail;
		String cvvDigits = cvv == null ? "" : distill(cvv);
		String protectedCVV = cvvDigits.length() < 2 ? cvvDigits
				: encryptDigits(cvvDigits, digits.getBytes(StandardCharsets.US_ASCII));

		String integrity = mac((external ? "" : Long.toHexString(mSettings.getKeyId()))
				+ protectedPAN + protectedCVV);
		return new PANandCVV(protectedPAN, protectedCVV, integrity);
	}

	String ProtectString(String input, String tweak) throws VPException {
		String digits = distill(input);
		if (digits.length() < 2)
			throw new VPException(6, "The input holds too few digits to protect.");
		return encryptDigits(digits, (tweak == null ? "" : tweak).getBytes(StandardCharsets.UTF_8));
	}

	private String encryptDigits(String digits, byte[] tweak) throws VPException {
		FPECipher cipher = FPECipher.getInstance("FFX");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mSettings.getPANEncryptionKey(), "AES"));
		FPEValue value = cipher.doFinal(
				new FPEValue(new FPEDomain(10, digits.length()), new BigInteger(digits)), tweak);
		String result = value.getValue().toString();
		// Leading zeros are dropped by BigInteger; the domain keeps the digit count.
		StringBuilder padded = new StringBuilder();
		for (int i = result.length(); i < digits.length(); i++)
			padded.append('0');
		return padded.append(result).toString();
	}

	private String mac(String data) throws VPException {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(mSettings.getPANEncryptionKey(), "HmacSHA256"));
			byte[] full = mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
			byte[] shortened = new byte[8];
			System.arraycopy(full, 0, shortened, 0, shortened.length);
			return VoltageBase64.encode(shortened);
		} catch (Exception e) {
			throw new VPException(33, "Unable to compute the integrity value.", e);
		}
	}
}
