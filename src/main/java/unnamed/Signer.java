package unnamed;

import java.security.GeneralSecurityException;

/** Generates signature for data. */
public interface Signer {
	/**
	 * Signs the given data and returns signature.
	 *
	 * @param input Data that signature will be generated for.
	 * @return Signature for {@code input}.
	 */
	public byte[] sign(byte[] input) throws GeneralSecurityException;

	/**
	 * Returns nothing, so a failed verification has to be signalled by throwing
	 * GeneralSecurityException.
	 */
	void verify(byte[] signature, byte[] input) throws GeneralSecurityException;

}
