package app.tango.util;

/**
 * Working state of the character stream cipher that {@link JsonTokenizer} hides its literals
 * with: the position reached and the last key character. The rounds that fill it are looked up by
 * reflection from the encoded class table, which this build does not rebuild.
 */
final class KeystreamState {
    int index;
    char value;
}
