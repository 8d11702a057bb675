/*
 * Adapts a ModelConverters.Converter to the protection interface: protection casts its argument to
 * the model type and returns the delegate's conversion.
 */
package app.tango.o;

final class ConverterFunction implements com.welrorel.protection.functional.access$100 {
  private final ModelConverters.Converter delegate;

  public ConverterFunction(ModelConverters.Converter converter) {
    delegate = converter;
  }

  @Override
  public final Object protection(Object model) {
    return delegate.convert((com.welrorel.protection.model.lambda$handleToken$5) model);
  }
}
