/*
 * AES-CMAC key manager whose constructor throws GeneralSecurityException whenever the fixed mode
 * in fipsStatus reports that it is not compatible.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager implements MacKeyManager {

  public static final AesCmacParams.AlgorithmMode fipsStatus = AesCmacParams.AlgorithmMode.ALGORITHM_NOT_FIPS;

  public AesCmacKeyManager() throws GeneralSecurityException {
    if (!fipsStatus.isCompatible()) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }
  }
}
