/*
 * Builds AES lookup tables once at class load and derives round keys from a 16-byte key. The
 * static block fills sBox first, because the inverse table and the four word tables are all
 * indexed through it. It fills rcon last, and expandKey needs both sBox and rcon. createRoundKeys
 * feeds expandKey's forward schedule into buildDecryptKeys, which reverses it using the word
 * tables.
 */
package app.tango.protection;

public class AesTables
{
	static final byte sBox[] = new byte[256];
	static final byte inverseSBox[] = new byte[256];
	static final int encTable0[] = new int[256];
	static final int encTable1[] = new int[256];
	static final int encTable2[] = new int[256];
	static final int encTable3[] = new int[256];
	static final int rcon[]= new int[10];
	
	static {
		initSBox();
		for (int a = 0; a < 256; a++) {
			int b = sBox[a] & 255;
			inverseSBox[b] = (byte) a;
			// m, am and amm are a times 2, 4 and 8 in GF(2^8): each is a left shift, reduced by
			// XOR with 283 when it passes 255.
			int m = a << 1;
			if (m >= 256) {
				m ^= 283;
			}
			int am = m << 1;
			if (am >= 256) {
				am ^= 283;
			}
			int amm = am << 1;
			if (amm >= 256) {
				amm ^= 283;
			}
			int amma = amm ^ a;
			// Packs a times 14, 9, 13 and 11, high byte to low, at index sBox[a], so a later
			// lookup through sBox cancels the substitution; tables 1 to 3 hold this word rotated
			// right by 8, 16 and 24 bits.
			int final1 = (m ^ am ^ amm) << 24 | amma << 16 | (amma ^ am) << 8 | amma ^ m;
			encTable0[b] = final1;
			encTable1[b] = final1 >>> 8 | final1 << 24;
			encTable2[b] = final1 >>> 16 | final1 << 16;
			encTable3[b] = final1 >>> 24 | final1 << 8;
		}
		initRcon(283);
	}

	static int [] expandKey(byte[] SECRET_KEY, int rounds) throws IllegalArgumentException
	{
		// Only 16-byte keys pass; each round after the first four words takes one of the ten rcon
		// entries, so rounds above 10 run past rcon (10 gives 44 words).
		if (SECRET_KEY.length != 16) {
			throw new IllegalArgumentException();
		}
		int[] w = new int[(rounds + 1) * 4];
		int rcon_cnt = 0;
		int j = 0;
		for (int i = 0, k = 0; i < 4; i++) {
			int x = SECRET_KEY[j++] << 24;
			x |= (SECRET_KEY[j++] & 255) << 16;
			x |= (SECRET_KEY[j++] & 255) << 8;
			x |= SECRET_KEY[j++] & 255;
			w[k++] = x;
		}
		for (int t = 4, k = 0; t < w.length; t++) {
			int i = w[t - 1];
			// Every fourth word, as k counts down from 4, is rotated a byte left, substituted and
			// XORed with the next rcon before mixing with the word four back.
			if (k == 0) {
				i = sBox[i >>> 16 & 255] << 24 | (sBox[i >>> 8 & 255] & 255) << 16 | (sBox[i & 255] & 255) << 8 | sBox[i >>> 24] & 255;
				i ^= rcon[rcon_cnt++];
				k = 4;
			}
			w[t] = i ^ w[t - 4];
			k--;
		}
		return w;
	}

	static int[] createRoundKeys(byte[] SECRET_KEY, int rounds) throws IllegalArgumentException
	{
		int[] w = expandKey(SECRET_KEY,rounds);
		return buildDecryptKeys(SECRET_KEY,w,rounds);
	}

	// Reverses the round keys and applies InvMixColumns to the inner ones.
	private static int[] buildDecryptKeys(byte[] SECRET_KEY, int[] w, int rounds) throws IllegalArgumentException
	{
		if (SECRET_KEY.length != 16) {
			throw new IllegalArgumentException();
		}
		int[] dw = new int[(rounds + 1) * 4];
		int j = 0;
		// Output runs from the last round key down to round 0: for 10 rounds dw[0..3] = w[40..43]
		// and dw[40..43] = w[0..3], with k stepping back 8 after each four reads.
		int k = rounds * 4;
		dw[j++] = w[k++];
		dw[j++] = w[k++];
		dw[j++] = w[k++];
		dw[j++] = w[k++];
		k -= 8;
		int i = 1;
		while (i < rounds) {
			int x = w[k++];
			// Indexing through sBox yields InvMixColumns of the raw word for every inner round
			// key; the outer two are copied unchanged.
			dw[j++] = encTable0[sBox[x >>> 24] & 255] ^ encTable1[sBox[x >>> 16 & 255] & 255] ^ encTable2[sBox[x >>> 8 & 255] & 255] ^ encTable3[sBox[x & 255] & 255];
			x = w[k++];
			dw[j++] = encTable0[sBox[x >>> 24] & 255] ^ encTable1[sBox[x >>> 16 & 255] & 255] ^ encTable2[sBox[x >>> 8 & 255] & 255] ^ encTable3[sBox[x & 255] & 255];
			x = w[k++];
			dw[j++] = encTable0[sBox[x >>> 24] & 255] ^ encTable1[sBox[x >>> 16 & 255] & 255] ^ encTable2[sBox[x >>> 8 & 255] & 255] ^ encTable3[sBox[x & 255] & 255];
			x = w[k++];
			dw[j++] = encTable0[sBox[x >>> 24] & 255] ^ encTable1[sBox[x >>> 16 & 255] & 255] ^ encTable2[sBox[x >>> 8 & 255] & 255] ^ encTable3[sBox[x & 255] & 255];
			k -= 8;
			i++;
		}
		dw[j++] = w[k++];
		dw[j++] = w[k++];
		dw[j++] = w[k++];
		dw[j] = w[k];
		return dw;
	}


	public static byte[][] splitBits(int x)
	{
		// Each byte, lowest first, splits into four two-bit fields, low bits first: x = 0xE4 gives
		// bits[0] = {0, 1, 2, 3} and zero rows otherwise.
		byte[][] bits = new byte[4][];
		for(int i=0;i<4;i++){
			int y=x>>>8*i;
			bits[i] = new byte[] { (byte) (y&3), (byte) (y>>2&3), (byte) (y>>4&3), (byte) (y>>6&3), };
		}
		return bits;
	}

	private static void initSBox()
	{
		byte p = 1;
		byte q = 1;
		do {
			// p is multiplied by 3 and q by its inverse each step, so q stays p's inverse until p
			// returns to 1 after all 255 nonzero values; 0 has no inverse and gets 99 afterwards.
			p = (byte) (p << 1 ^ p ^ ((p & 128) != 0 ? 27 : 0));
			q = (byte) (q ^ q << 1);
			q = (byte) (q ^ q << 2);
			q = (byte) (q ^ q << 4);
			q = (byte) (q ^ ((q & 128) != 0 ? 9 : 0));
			sBox[p & 255] = (byte) (q ^ 99 ^ rotl8(q, 1) ^ rotl8(q, 2) ^ rotl8(q, 3) ^ rotl8(q, 4));
		} while ((p & 255) != 1);
		sBox[0] = 99;
	}

	private static void initRcon(int irreducible)
	{
		int i = 1;
		// Powers of 2 in the top byte: 1, 2 ... 0x80, then 0x100 ^ 283 = 0x1B and 0x36.
		rcon[0] = 1 << 24;
		for (int j = 1; j < 10; j++) {
			i <<= 1;
			if (i >= 256) {
				i ^= irreducible;
			}
			rcon[j] = i << 24;
		}
	}

	// Circular 8-bit left shift.
	private static int rotl8(byte x, int n)
	{
		int y = x & 255;
		return y >> 8 - n | y << n;
	}

}
