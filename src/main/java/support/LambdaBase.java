/*
 * Serializable base whose toString prints the class's first generic interface, dropping the Kotlin
 * function package prefix; the constructor keeps no arity.
 */
package support;

import java.io.Serializable;

public abstract class LambdaBase implements Serializable {
   public LambdaBase(int arity) {
   }

   @Override
   public final String toString() {
      String ret = getClass().getGenericInterfaces()[0].toString();
      // Drop the "kotlin.jvm.functions." prefix of the function interface name
      if (ret.startsWith("kotlin.jvm.functions.")) {
         ret = ret.substring(21);
      }
      NullChecks.checkValueNotNull(ret, "renderLambdaToString(this)");
      return ret;
   }
}
