package com.dornerel.mcommerce.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.dornerel.coreui.util.Banners;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static string helpers. The class cannot be instantiated.
 */
public final class StringUtils {

    private final static String TAG = StringUtils.class.getSimpleName();
    /**
     * Accepts five digits, optionally followed by a hyphen and four digits, e.g. "12345" or
     * "12345-6789". The pattern is compiled once.
     */
    private static final Pattern zipCodeRegex = Pattern.compile("^\\d{5}(-\\d{4})?$");

    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * Pattern that supports a stricter check for valid e-mail IDs.
     */
    @Deprecated
    public static boolean isValidEmail(final String email) {

        if (TextUtils.isEmpty(email))
            return false;

        // Both ends of the local part must be alphanumeric, so it needs at least two characters.
        // The last label must be 2 to 63 alphanumerics. The ^ and $ anchors make find() test the
        // whole string.
        final String emailPattern = "^[a-zA-Z0-9]+[\\w\\.\\-]*[a-zA-Z0-9]+@[a-zA-Z0-9]*[\\w\\.\\-]*[a-zA-Z0-9]+\\.[a-zA-Z0-9]{2,63}$";
        return Pattern.compile(emailPattern).matcher(email).find();
    }

    public static String getAemZoneAnalyticsDrawerString(String aemZoneAnalytics) {
       // The bar is escaped because split takes a regex. The input needs at least three parts,
       // e.g. "a|b|c|d" becomes "a|b|c:drawer|d". Trailing empty parts are dropped, so "a|b|c|"
       // becomes "a|b|c:drawer".
       String[] aemZoneAnlyticsArray = aemZoneAnalytics.split("\\|");
       String sub3Value = aemZoneAnlyticsArray[2] + ":drawer";
       aemZoneAnlyticsArray[2] = sub3Value;
       aemZoneAnalytics = arrayListToString(new ArrayList<String>(Arrays.asList(aemZoneAnlyticsArray)), "|");
       return aemZoneAnalytics;
    }

    /**
     * To validate that the length lies between the given minimum and maximum
     *
     * @param str complete string to compare
     * @return true if the length of the input is within the range
     */
    public static boolean isValidLength(final String str, final int minValue, final int maxValue) {

        if (TextUtils.isEmpty(str))
            return false;

        // Both bounds are inclusive. Null or empty input is false even when minValue is 0.
        if (str.length() >= minValue && str.length() <= maxValue)
            return true;


        return false;
    }

    public static boolean isValidUSANumber(final String usaCode) {

        if (TextUtils.isEmpty(usaCode))
            return false;

        // Only positions 0 and 3 are checked, and the length is not. Input shorter than four
        // characters throws StringIndexOutOfBoundsException. "2125551234" passes, while
        // "1125551234" and "2120551234" fail.
        if (usaCode.charAt(0) == '0' || usaCode.charAt(3) == '0' || usaCode.charAt(0) == '1' || usaCode.charAt(3) == '1')
            return false;

        return true;
    }

    /**
     * To validate the phone number.
     *
     * @param str complete string to compare
     * @return true if whole input matches the specified pattern
     */
    public static boolean isValidNumber(String str) {

        if (TextUtils.isEmpty(str))
            return false;

        // Accepts an optional leading 1 and digit groups of 3, 3 and 4, with any run of non-word
        // characters between groups. For example, "(212) 555-1234" and "1-212-555-1234" both
        // match.
        return Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$", str);
    }

    /**
     * To validate the phone number's area code (the area code cannot start with 0 or 1)
     *
     * @param str complete string to compare
     * @return true if whole input matches the specified pattern
     */
    public static boolean isValidNumberArea(String str) {

        if (TextUtils.isEmpty(str))
            return false;

        return Pattern.matches("^1?(\\W*)?[2-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$", str);
    }

    /**
     * To validate the phone number's day code (the second group of three digits cannot start with 0 or 1)
     *
     * @param str complete string to compare
     * @return true if whole input matches the specified pattern
     */
    public static boolean isValidNumberDay(String str) {

        if (TextUtils.isEmpty(str))
            return false;

        return Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[2-9]\\d{2}(\\W*)?\\d{4}$", str);
    }


    public static String getDayOfMonthSuffix(final int n) {
        // Days outside 1 to 31 log a warning and return "".
        if (n < 1 || n > 31) {
            LogAdapter.warning(TAG, "illegal day of month: " + n);
            return "";
        }
        // Must come before the n % 10 switch, or 11 to 13 would get "st", "nd" and "rd". For
        // example, 11 gives "th", 21 gives "st" and 23 gives "rd".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String getNumbersOnlyFromPhoneNumber(String phone) {

        // Removes every non-digit, then drops a leading 1 from an 11-digit result. "+1 (212)
        // 555-1234" becomes "2125551234". Null input throws.
        String workingCopy = phone.replaceAll("[^\\d]", "");

        if (workingCopy.length() == 11 && workingCopy.charAt(0) == '1') {
            workingCopy = workingCopy.substring(1, workingCopy.length());
        }
        return workingCopy;
    }

    /**
     * To validate that the length is at least the given minimum
     *
     * @param str complete string to compare
     * @return true if the length of the input is at least the minimum
     */
    public static boolean isValidLength(final String str, final int minValue) {

        if (TextUtils.isEmpty(str))
            return false;

        if (str.length() >= minValue)
            return true;

        return false;
    }


    /**
     * Parses the unix time from its string form
     *
     * @param date unix time as a string
     * @return unix time
     */
    public static long getUnixTime(String date) {
        // Throws NumberFormatException for null or non-numeric input.
        return Long.parseLong(date);
    }

    /**
     * Since sqlite statements cannot handle single quotes, we have to replace it with 2 single quotes
     *
     * @param queries sql query to replace quotes
     * @return sql statement with replaces quotes
     */
    public static String escapeStringForSql(final String queries) {

        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(queries))
            return queries;

        String str = queries.replaceAll("'", "''");
        // "50%" becomes "50^%". This only takes effect where a LIKE clause names '^' as its ESCAPE
        // character.
        if (str.contains("%")) {
            str = str.replace("%", "^%");
        }
        return str;
    }

    public static boolean isValidUsZipCode(String zipCode) {
        // Null input throws NullPointerException.
        Matcher matcher = zipCodeRegex.matcher(zipCode);
        return matcher.matches();
    }

    public static String formatPhoneNumber(final String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        } else {
            // Only the first run of ten consecutive digits is reformatted: "2125551234" becomes
            // "(212) 555-1234". Input with no such run is returned unchanged.
            return phoneNumber.replaceFirst("(\\d{3})(\\d{3})(\\d{4})", "($1) $2-$3");
        }
    }

    public static String getUnformattedPhoneNumber(final String phoneNo) {
        String formattedPhone;
        //Strip dashes, parentheses and spaces
        formattedPhone = phoneNo.replaceAll("-|[(]|[)]| ", "").trim();
        return formattedPhone;
    }

    /**
     * An empty list gives "", and a single element gives that element with no separator.
     */
    public static String arrayListToString(ArrayList<String> list, String seprator) {
        StringBuilder sb = new StringBuilder();
        if (list.size() > 0) {
            sb.append(list.get(0));
        }
        for(int i=1;i<list.size();i++){
            sb.append(seprator).append(list.get(i));
        }
        return sb.toString();
    }

    public static String trackStateAisleL3StringHelper(String subsection) {
        String output = subsection;
        // The single space returned here is later stripped by trackStateAisleL3SubsectionsAppend.
        // For example, "Fresh Fruit, Apples" gives "fresh-fruit,apples".
        if (output.isEmpty()) {
            return " ";
        }
        output= output.replace(", ", ",") ;
        output= output.replace(" ", "-") ;
        return output.toLowerCase();
    }

    public static String trackStateAisleL3SubsectionsAppend(String aisleL3Subsection2, String aisleL3Subsection3, String aisleL3Subsection4, int aisleL3Position) {
        String arrayString = trackStateAisleL3StringHelper(aisleL3Subsection2) + "," + trackStateAisleL3StringHelper(aisleL3Subsection3) + "," + trackStateAisleL3StringHelper(aisleL3Subsection4) + ":" + aisleL3Position;

        // Removes the blanks that empty subsections leave behind. ("Fruit", "Apples", "", 2)
        // builds "fruit,apples, :2", which becomes "fruit,apples:2".
        return arrayString.replace(" ,", "") .replace(", ", "");
    }

    //Security question and answer validation
    public static boolean securityAnswerPattern(final String str) {
        // Returns true when the answer fails the rule. The rule is at least three characters with
        // no '<' or '|'. "abc" gives false, while "ab" and "a<bc" give true. Null input throws.
        return !Pattern.compile("^[^<|]{3}[^<|]*$").matcher(str).find();
    }

    public static boolean isValidClubcardLength(final String str) {

        if (TextUtils.isEmpty(str))
            return false;

        // Lengths 11 to 20 are accepted, so a 10-character value is rejected.
        if (str.length() > 10 && str.length() <= 20)
            return true;

        return false;
    }


    /**
     * Count the occurrence of {@code sub} in the {@code main} {@code String}.
     *
     * @param main the {@code String} to check for matches, may be null
     * @param sub  the substring to count, may be null
     * @return the number of occurrences, 0 if either {@code String} is {@code null} or empty
     */
    public static int countMatches(String main, String sub) {
        if (TextUtils.isEmpty(main) || TextUtils.isEmpty(sub)) {
            return 0;
        }

        int count = 0;
        int index = 0;

        // Matches are counted without overlap: ("aaaa", "aa") gives 2.
        while ((index = main.indexOf(sub, index)) != -1) {
            count++;
            index += sub.length();
        }

        return count;
    }

    /**
     * Text up to and including the first '/' is kept as is. With no '/', index is -1 and the head
     * is empty. In the rest, runs of whitespace collapse, and each word becomes an uppercase first
     * letter followed by lowercase letters. A space is appended after each word's last character.
     * "x/hello WORLD" gives "x/Hello World ".
     */
    public static String upperCaseWords(String word) {
        int index = word.indexOf("/");
        String head = word.substring(0, index + 1);
        String tail = word.substring(index + 1, word.length());
        tail= tail.replaceAll("\\s+", " ");
        tail = tail.trim();
        String[] wordsArray = tail.split(" ");
        StringBuilder builder = new StringBuilder();
        builder.append(head);
        for (String name : wordsArray) {
            for (int i = 0; i < name.length(); i++) {
                String capital;
                if (i == 0) {
                    capital = name.substring(i, i + 1).toUpperCase() + (name.length() == 1 ? " " : "");
                } else if (i == name.length() - 1) {
                    capital = name.substring(i, i + 1).toLowerCase().toLowerCase() + " ";
                } else {
                    capital = name.substring(i, i + 1).toLowerCase();
                }
                builder.append(capital);
            }
        }
        return builder.toString();
    }
    /**
     * Works like upperCaseWords, except the first letter is lowercased and the result is trimmed,
     * so no trailing space remains.
     */
    public static String lowerCaseWords(String word)
    {
        int index=word.indexOf("/");
        String head= word.substring(0,index+1);
        String tail =word.substring(index+1, word.length());
        tail= tail.replaceAll("\\s+", " ");
        tail= tail.trim();
        String[] wordsArray = tail.split(" ");
        StringBuilder builder = new StringBuilder();
        builder.append(head);
        for (String name : wordsArray) {
            for(int i=0; i<name.length(); i++) {
                String small;
                if(i==0){
                    small = name.substring(i,i+1).toLowerCase() + (name.length() == 1 ? " " : "");
                }else if(i==name.length()-1){
                    small = name.substring(i,i+1).toLowerCase().toLowerCase()+" ";
                }else{
                    small = name.substring(i,i+1).toLowerCase();
                }
                builder.append(small);
            }
        }
        return builder.toString().trim();
    }


    /**
     * Parses with the default locale's currency format, so "$3.49" gives 3.49 under a US locale. A
     * parse failure prints the stack trace and returns 0.0.
     */
    public static Double productPriceSplit (String price){
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        Number number = 0.0;
        try {
            number = numberFormat.parse(price);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  Double.valueOf(number.toString());
    }

    /**
     * Converts all of the characters in this {@code String} to title
     * case.
     *
     * @return The {@code String}, converted to title case.
     */
    public static String toTitleCase(String str) {

        // Null returns null, and whitespace is kept as is. The first character after whitespace is
        // title-cased and the rest are lowercased, so "hELLO wORLD" becomes "Hello World".
        if (str == null) {
            return null;
        }

        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    /**
     * Returns a string with banner name or alternative banner name.
     *
     * @param context context
     * @param text text with placeHolder
     * @param isAlternativeBanner whether to use the alternative banner name
     * @return the text with the placeholder replaced, or the text unchanged
     */
    public static String replaceBannerName(Context context, String text, boolean isAlternativeBanner) {
        // Every "%@" is replaced. The banner name is a string resource id resolved through the
        // given context.
        if (text.contains("%@")) {
            int bannerName = isAlternativeBanner ? Banners.getCurrentBanner().getAlternativeBannerName() : Banners.getCurrentBanner().getDisplayName();
            text = text.replace("%@", context.getString(bannerName));
        }
        return text;
    }

    /**
     * Returns the input with its first character in upper case.
     *
     * @param word input string
     * @return the capitalized string, or an empty string for null or empty input
     */

    public static String capitalizeFirstLetter(String word) {
        // Only the first character changes, and the rest is kept as is.
        if (word == null || word.isEmpty()) {
            return "";
        }
        return word.substring(0, 1).toUpperCase() + word.substring(1);
    }
}
