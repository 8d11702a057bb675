/*
 * Encodes bytes as base64 text with the URL-safe alphabet in _chars, where '-' and '_' are the
 * last two symbols, and adds no '=' padding.
 */
package com.renralia.securedatamobile.sdw;

class VoltageBase64
{
   private static final String _chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

   public static String encode(byte[] binaryData)
   {
      StringBuilder builder = new StringBuilder();

      // Each group of 3 bytes gives 4 characters; a final group of 1 byte gives 2 and of 2 bytes
      // gives 3, e.g. the single byte 0xFF gives index 63 then (3<<4)=48, i.e. "_w". An empty
      // array gives an empty string.
      for (int idx = 0; idx < binaryData.length; idx += 3)
      {
         int cur = unsigned(binaryData[idx]);
         builder.append(_chars.charAt(cur >> 2));
         int j = (cur & 0x3) << 4;

         if ((idx + 1) < binaryData.length)
         {
            cur = unsigned(binaryData[idx + 1]);
            builder.append(_chars.charAt(j | (cur >> 4)));
            j = (cur & 0xf) << 2;

            if ((idx + 2) < binaryData.length)
            {
               cur = unsigned(binaryData[idx + 2]);
               builder.append(_chars.charAt(j | (cur >> 6)));
               builder.append(_chars.charAt(cur & 0x3f));
            }
            else
            {
               builder.append(_chars.charAt(j));
               break;
            }
         }
         else
         {
            builder.append(_chars.charAt(j));
            break;
         }
      }

      return builder.toString();
   }

   private static int unsigned(byte b)
   {
      // Java bytes are signed, so -1 becomes 255 before the shifts and masks.
      return b >= 0 ? b : b + 256;
   }
}
