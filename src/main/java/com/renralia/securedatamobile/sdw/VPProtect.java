/*
 * Encrypts a card number and CVV, or a string with a tweak, using settings downloaded from a
 * server, and reports the outcome to a callback. Each protect method stores its inputs and mode in
 * shared fields, takes a new request id and calls downloadKey. Unless settings are cached, a
 * background task fetches and parses the key script and passes the result to setPIESettings on the
 * main thread. setPIESettings either reports the download error or hands the settings to the
 * client and calls encrypt. encrypt picks the result type by mode and clears state through cleanup
 * before calling the callback.
 */
package com.renralia.securedatamobile.sdw;

import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

public class VPProtect implements IVPProtect {
	
	static int MODE_CARD_EXTERNAL = 1;
	static int MODE_CARD_EMBEDDED = 0;
	static int MODE_STRING = 2;
	
	private static String VERSION="1.1";
	
	private static final Logger LOG = Logger.getLogger(VPProtect.class.getName());

	/**
	 * The operation the next downloaded key is used for: one of the MODE_ constants, or -1 after
	 * cleanup when nothing is pending.
	 */
	private int mode=-1;
	private String mPAN= null;
	private String mCVV = null;
	private String mInputString = null;
	private String mTweak=null;
	private PIEClient mPIEClient=null;
	private VPException mException=null;
	private String mUrl;
	private String mMerchantId;
	private IVPCallback  mCallback=null;
	/**
	 * Cached settings; while non-null, downloadKey skips the download. Cleared on a download
	 * error, and by cleanup unless bKeepKey is set.
	 */
	private PIESettings mSetting = null;
	private boolean bKeepKey = false;
	/**
	 * Connect timeout in milliseconds for the download; 0 keeps the connection's default.
	 */
	private int bTimeout = 0;
	
	public VPProtect(String url, String merchantId){
		this.mUrl=url;
		this.mMerchantId=merchantId;
		mPIEClient = new PIEClient();
	}


	/**
	 * Returns the request id at once, and the callback later gets the same id; with cached
	 * settings the callback runs inside this call, before the id is returned.
	 */
	public int protectExternalModeWithPANandCVV(String pan, String cvv, IVPCallback callback)  {
		
		mode=MODE_CARD_EXTERNAL;
		this.mPAN = pan;
		this.mCVV = cvv;
		this.mCallback=callback;
		int id= getUniqueId();
		downloadKey(id);
		
		return id;
	}
	
	public int protectEmbeddedModeWithPANandCVV(String pan, String cvv, IVPCallback callback) {
		
		mode=MODE_CARD_EMBEDDED;
		this.mPAN = pan;
		this.mCVV = cvv;
		this.mCallback=callback;
		
		int id= getUniqueId();
		downloadKey(id);
		
		return id;	
	}
	
	
	public int protectStringWithTweak(String input, String tweak, IVPCallback callback)  {
		mode=MODE_STRING;
		this.mInputString = input;
		this.mTweak = tweak;
		this.mCallback=callback;
		
		int id= getUniqueId();
		
		downloadKey(id);
		return id;
	}

	
	int uniqueId=0;
	/**
	 * Post-increment under the instance lock, so ids run 0, 1, 2 and so on per VPProtect instance,
	 * and two threads calling here never get the same one.
	 */
	private synchronized int getUniqueId(){
		
		return uniqueId++;
		
	}
	
	
	public boolean isValidLuhnChecksumForPAN(String pan) {
		
		if (pan == null || pan.length() == 0)
			return false;
		// The PAN passes only when the luhn result of its distilled form is 0.
		return (PIEClient.luhn(PIEClient.distill(pan)) == 0);
	}
	

	private void downloadKey(int id) {
		
		// With cached settings there is no network round trip: encryption and the callback then
		// happen synchronously on the caller's thread.
		if(mSetting==null){
		
			String formatURL = "https://<url>/pie/v1/<merchant>/getkey.js";
			formatURL = formatURL.replace("<url>", mUrl);
			LOG.info(formatURL);
			formatURL = formatURL.replace("<merchant>", mMerchantId);
			
			RetrievePIESettingsTask task = new RetrievePIESettingsTask();
			
			if (bTimeout > 0) {
				task.setTimeout(bTimeout);
			}
			// The id travels with the task so onPostExecute reports results under the id the
			// caller received.
			task.setID(id);
			task.execute(formatURL);
		}else{
			// if keep key is true and already have a key,  go to encrypt it now 
			setPIESettings(mSetting,  id);
		}
	}


	class RetrievePIESettingsTask extends AsyncTask<String, Integer, PIESettings> {

		int timeout =0;
		int opId=0;
		
		/**
		 * Reads the integer between the first '=' and the first ';', e.g. PIE.L = 6; gives " 6",
		 * trimmed to 6; a line lacking ';' or a number throws, which doInBackground reports as
		 * error code 0.
		 */
		protected int parseIntFromLine(String line) {
			int endPos = line.indexOf(";");
			String intStr = line.substring(line.indexOf("=")+1, endPos);
			return Integer.parseInt(intStr.trim());
		}

		protected String parseStringFromLine(String line) {
			// Returns the text between the first two double quotes, e.g. key_id = "1a2b"; gives
			// 1a2b.
			int beginPos = line.indexOf("\"") + 1;
			int endPos = line.indexOf("\"", beginPos);
			return line.substring(beginPos, endPos);
		}

		@Override
		protected PIESettings doInBackground(String... params) {

			PIESettings settings = new PIESettings();
			VPException error=null;

			try {

				URL url = new URL(params[0]);
				// Sent to the server named by the system property network.localServer when it is set (runs and
				// tests on this machine), keeping the path.
				String local = System.getProperty("network.localServer");
				if (local != null && !local.isEmpty()) url = new URL(local + url.getFile());
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				try {
				// Only the connect timeout is set; reads wait with the connection's default.
				if(timeout>0)
					connection.setConnectTimeout(timeout);
				connection.setRequestMethod("GET");
				// The instrumentation hooks bracket the request: about-to-be-sent, then sent or
				// networkError, and the response stream is also taken through them.
				InstrumentationCallbacks.requestAboutToBeSent(connection);
				try
				{
					connection.connect();
					InstrumentationCallbacks.requestSent(connection);
				}
				catch(IOException exc)
				{
					InstrumentationCallbacks.networkError(connection, exc);
					throw exc;
				}
				
				InputStream is = InstrumentationCallbacks.getInputStream(connection);
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader reader = new BufferedReader(isr);
				try {

				String line = reader.readLine();
				while (line != null) {

					// Each line is matched by substring and the first marker in this order wins;
					// lines with no marker are ignored.
					if (line.indexOf("PIE.L") >= 0) {
						settings.setLeadingDigits(parseIntFromLine(line));
					} else if (line.indexOf("PIE.E") >= 0) {
						settings.setTrailingDigits(parseIntFromLine(line));
					} else if (line.indexOf("phase") >= 0) {
						settings.setPhase(parseIntFromLine(line));
					} else if (line.indexOf("key_id") >= 0) {
						String keyID = parseStringFromLine(line);
						try {
							// The key id is hex text, e.g. 1a2b becomes 6699; a bad id records
							// code 0 but parsing continues.
							long keyLong = Long.parseLong(keyID, 16);
							settings.setKeyId(keyLong);
						} catch (NumberFormatException nfe) {
							error= new VPException(0, "The PIE settings retrieved from the PIE Front End Server (FES) are not the expected format: the key ID contains invalid characters.");
						}

					} else if (line.indexOf("PIE.K") >= 0) {
						String hexStr = parseStringFromLine(line);
						byte[] bytes = new byte[16];
						// The key must be exactly 32 hex characters, decoded two at a time into 16
						// bytes, e.g. ff at pair i gives bytes[i] = -1; any other length or a bad
						// pair returns at once with code 1, while the finally blocks still close
						// the reader and connection.
						if (hexStr.length() == 32) {
							for (int i = 0; i < bytes.length; i++) {
								try{
									bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
								} catch (NumberFormatException nfe) {
									error= new VPException(1, "The PIE settings retrieved from the PIE Front End Server (FES) are not the expected format: the encryption key contains invalid characters.");
									settings.setException(error);
									return settings;
									
								}
							}
						} else {
							error=new VPException(1, "The PIE settings retrieved from the PIE Front End Server (FES) are not the expected format: the encryption key contains invalid characters.");
							settings.setException(error);
							return settings;
						}
						settings.setEncryptionKey(bytes);
					}

					line = reader.readLine();
				}
				} finally {
					reader.close();
				}
				
				// Settings still at -1, or a null key, after the whole script mean a required line
				// was missing or unparsed, reported as code 2.
				if(settings.getLeadingDigits() == -1 || settings.getTrailingDigits() == -1 || settings.getPANEncryptionKey()==null
						|| settings.getKeyId()==-1 || settings.getPhase()==-1){
					error= new VPException(2, "The PIE settings retrieved from the PIE Front End Server (FES) are not the expected format: some required settings are unavailable or malformed.");
				}
				

				} finally {
					connection.disconnect();
				}
			} catch (MalformedURLException e) {
				error= new VPException(3, "Unable to build valid URL for the PIE Front End Server." );
			} catch (IOException e) {
				error = new VPException(4, "Unable to download PIE settings. Possible network issue." );
			} catch (Exception e) {
				error= new VPException(0, e.getMessage() );
			}
			
			if(error!=null){
				settings.setException(error);
			}
			return settings;
		}

		@Override
		protected void onPostExecute(PIESettings settings) {
			// Runs on the main thread with whatever doInBackground returned, error or not.
			setPIESettings(settings, opId);
		}
		
		protected void setID(int id){
			this.opId=id;
		}
		
		protected void setTimeout(int timeout) {
			this.timeout = timeout;
		}
	} // end of task

	
	protected void setPIESettings(PIESettings pieSettings, int id){
		
		mSetting=pieSettings;
	
		VPException e=pieSettings.getException();
		
		// if we got problem retrieving PIE keys from server... 
		if(e!=null)
		{
			// Dropping the failed settings makes the next protect call download again instead of
			// reusing them.
			mSetting = null;
			mCallback.protectFailed(e , id);
			return;
		}
		mPIEClient.setPIESettings(pieSettings);
		
		try {
			encrypt (pieSettings, id);
			
		} catch (VPException encryptException) {
			// Clears the held inputs after a failure just as after success; cached settings follow
			// the bKeepKey rule.
			cleanup();
			mCallback.protectFailed(encryptException , id);
		}
		
	}
	
	
	public void encrypt(PIESettings settings, int id) throws VPException {
		
		if(mode==MODE_CARD_EXTERNAL){
			
			// External mode passes true to ProtectPANandCVV and adds phase and key id to the
			// result; embedded mode passes false and returns only PAN, CVV and integrity.
			PANandCVV panCVV = mPIEClient.ProtectPANandCVV(mPAN, mCVV, true);
			VPProtectedCardExternalResult result = new VPProtectedCardExternalResult();
			result.setPAN(panCVV.getPAN());
			result.setCVV(panCVV.getCVV());
			result.setIntegrity(panCVV.getIntegrity());
			result.setPhase(settings.getPhase());
			result.setKeyID(settings.getKeyId());
			
			// cleanup runs before the callback, so a new protect call made from inside the
			// callback starts from cleared state.
			cleanup();
			
			mCallback.protectCardUsingExternalModeSucceeded(result , id);
			
			
		}else if(mode==MODE_CARD_EMBEDDED){
			
			PANandCVV panCVV = mPIEClient.ProtectPANandCVV(mPAN, mCVV, false);
			VPProtectedCardEmbeddedResult result = new VPProtectedCardEmbeddedResult();
			result.setPAN(panCVV.getPAN());
			result.setCVV(panCVV.getCVV());
			result.setIntegrity(panCVV.getIntegrity());
			cleanup();
			mCallback.protectCardUsingEmbeddedModeSucceeded(result , id);
			
			
		}else if(mode==MODE_STRING){
			
			VPProtectedStringResult result = new VPProtectedStringResult();
			
			String cypText=mPIEClient.ProtectString(mInputString, mTweak);
			result.setPhase(settings.getPhase());
			result.setKeyID(settings.getKeyId());
			result.setPhase(settings.getPhase());
			result.setCiphertext(cypText);
			
			cleanup();
			
			mCallback.protectStringSucceeded (result , id);
		}
	}

	private void cleanup(){
	
		mode = -1;
		mException = null;
		mPAN = null;
		mCVV = null;
		mInputString = null;
		mTweak = null;
		if(!bKeepKey)
			mSetting = null;
	}


	@Override
	public void discardSettings() {
		bKeepKey = false;
		mSetting = null;
	}


	@Override
	public String getVersion() {
		return VERSION;
	}


	@Override
	public void keepSettings() {
		// From now on cleanup keeps mSetting, letting later requests reuse the same key without a
		// download.
		bKeepKey = true;
	}

	@Override
	public void setTimeout(int timeout) {
		bTimeout = timeout;
	}
}
