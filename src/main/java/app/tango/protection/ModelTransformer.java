/*
 * A stateless singleton adapter whose protection method casts its argument to
 * setSubclassErrorHandlingOn and returns what TokenEncoder.access$18300 gives for it.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;
import com.welrorel.protection.model.setSubclassErrorHandlingOn;

final class ModelTransformer implements access$100
{
    public static final ModelTransformer INSTANCE = new ModelTransformer();

    public ModelTransformer() {}

    @Override
    public final Object protection(Object obj)
    {
        return TokenEncoder.access$18300((setSubclassErrorHandlingOn) obj);
    }
}
