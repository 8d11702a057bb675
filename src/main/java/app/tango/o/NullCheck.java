package app.tango.o;

/**
 * Null helper: throws a {@link NullPointerException} when the input is null.
 */
public final class NullCheck {

  private static int flowState;
  private static int flowToken = 1;

  public static <T> T checkNotNull(T input) {
    int state = flowState;
    int k = state ^ 0x21;
    int l = (state & 0x21) << 1;
    int sum = (k ^ l) + ((l & k) << 1);
    flowToken = sum % 128;
    int parity = sum % 2;
    input.getClass();
    int next = flowToken + 117;
    flowState = next % 128;
    int nextParity = next % 2;
    return input;
  }
}
