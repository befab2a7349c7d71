/*
 * Declares an empty final result type with no fields or methods.
 */
package com.lorvovex.rec.engine;

public final class LorvoVexEngineResult {
}
