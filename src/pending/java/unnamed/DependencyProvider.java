/*
 * One class serves three unrelated roles, chosen by constructor, and the four Object fields change
 * meaning with each. The first constructor keeps an update dispatcher and session state for
 * postUpdate; the third keeps four providers that get() resolves into an AppDependencies. The
 * second computes, over a finite field, the rows x^(2i) modulo a polynomial and then inverts that
 * squaring matrix by Gauss-Jordan elimination, leaving the rows in trackEventListenerProvider and
 * the inverse in workerRunnerProvider. Each method casts the fields to the types its own
 * constructor stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

public final class DependencyProvider implements Getter {
    public Object trackEventListenerProvider;
    public final Object executorProvider;
    public final Object dataChannelProvider;
    public Object workerRunnerProvider;

    public DependencyProvider(UpdateDispatcher dispatcher, SplitInstallSessionStateValue splitInstallSessionStateValue, Intent intent, Context context) {
        workerRunnerProvider = dispatcher;
        executorProvider = splitInstallSessionStateValue;
        dataChannelProvider = intent;
        trackEventListenerProvider = context;
    }

    public DependencyProvider(PermutationBytes permutationBytes, GoppaParams modulus) {
        executorProvider = permutationBytes;
        dataChannelProvider = modulus;
        int[] modulusCoefficients = modulus.coefficients;
        // Degree is taken from the top stored coefficient only; if that is zero the degree becomes
        // -1 and the array below fails with NegativeArraySizeException.
        int degree = modulusCoefficients.length - 1;
        if (modulusCoefficients[degree] == 0) {
            degree = -1;
        }
        trackEventListenerProvider = new GoppaParams[degree];
        // Example with degree 4: half is 2, rows 0 and 1 are 1 and x^2, and rows 2 and 3 are x^4
        // and x^6 reduced modulo the modulus.
        int half = degree >> 1;
        // Rows below half the degree are the plain monomials x^(2 * row).
        for (int row = 0; row < half; row++) {
            int exponent = row << 1;
            int[] monomial = new int[(exponent + 1)];
            monomial[exponent] = 1;
            ((GoppaParams[]) trackEventListenerProvider)[row] = new GoppaParams((PermutationBytes) executorProvider, monomial);
        }
        // The remaining rows are x^(2 * row) reduced modulo the modulus polynomial.
        for (int row = half; row < degree; row++) {
            int exponent = row << 1;
            int[] monomial = new int[(exponent + 1)];
            monomial[exponent] = 1;
            PermutationBytes fieldBytes = (PermutationBytes) executorProvider;
            GoppaParams square = new GoppaParams(fieldBytes, monomial);
            GoppaParams[] squareRows = (GoppaParams[]) trackEventListenerProvider;
            int[] dividend = square.coefficients;
            int[] divisor = modulus.coefficients;
            int divisorDegree = GoppaParams.computeDegree(divisor);
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = dividend.length;
            int[] remainder = new int[length];
            int leadDegree = GoppaParams.computeDegree(divisor);
            // The divisor never changes, so the inverse of its leading coefficient is found once
            // outside the loop.
            int leadInverse = fieldBytes.inverse(leadDegree == -1 ? 0 : divisor[leadDegree]);
            System.arraycopy(dividend, 0, remainder, 0, length);
            // Each pass folds factor times the divisor, shifted up by the degree gap, into the
            // remainder until its degree falls below the divisor's.
            while (divisorDegree <= GoppaParams.computeDegree(remainder)) {
                int remainderDegree = GoppaParams.computeDegree(remainder);
                int factor = fieldBytes.multiply(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse);
                // Example: remainder degree 6 and divisor degree 4 give shift 2, so shifted has
                // length 7 with the divisor's coefficients at indices 2 to 6.
                int shift = GoppaParams.computeDegree(remainder) - divisorDegree;
                int currentDivisorDegree = GoppaParams.computeDegree(divisor);
                int[] shifted;
                if (currentDivisorDegree == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[currentDivisorDegree + shift + 1];
                    System.arraycopy(divisor, 0, shifted, shift, currentDivisorDegree + 1);
                }
                remainder = square.add(square.scale(factor, shifted), remainder);
            }
            squareRows[row] = new GoppaParams(fieldBytes, remainder);
        }
        // The matrix size repeats the degree rule above on the same modulus, so it equals the
        // number of squaring rows.
        int[] coefficients = ((GoppaParams) dataChannelProvider).coefficients;
        int size = coefficients.length - 1;
        if (coefficients[size] == 0) {
            size = -1;
        }
        GoppaParams[] matrixBi = new GoppaParams[size];
        int last = size - 1;
        // Elimination works on matrixBi, built from the squaring rows, while the inverse rows
        // start from polynomials built from each row index.
        for (int i = last; i >= 0; i--) {
            matrixBi[i] = new GoppaParams(((GoppaParams[]) trackEventListenerProvider)[i]);
        }
        workerRunnerProvider = new GoppaParams[size];
        for (int i = last; i >= 0; i--) {
            ((GoppaParams[]) workerRunnerProvider)[i] = new GoppaParams((PermutationBytes) executorProvider, i);
        }
        // Gauss-Jordan elimination: matrixBi becomes the identity, workerRunnerProvider its inverse.
        for (int col = 0; col < size; col++) {
            // Column col of a row is its coefficientAt(col); a zero pivot is swapped with the
            // first later row that has a nonzero entry there.
            if (matrixBi[col].coefficientAt(col) == 0) {
                boolean found = false;
                for (int other = col + 1; other < size; other++) {
                    if (matrixBi[other].coefficientAt(col) != 0) {
                        GoppaParams swap = matrixBi[col];
                        matrixBi[col] = matrixBi[other];
                        matrixBi[other] = swap;
                        // The inverse rows are swapped alongside so both matrices go through the
                        // same row operations.
                        GoppaParams[] inverseRows = (GoppaParams[]) workerRunnerProvider;
                        GoppaParams swapInverse = inverseRows[col];
                        inverseRows[col] = inverseRows[other];
                        inverseRows[other] = swapInverse;
                        // Setting other to size stops the scan after the first swap.
                        other = size;
                        found = true;
                    }
                }
                if (!found) {
                    // No later row has a nonzero entry in this column, so the matrix has no
                    // inverse.
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // The pivot row and its inverse row are both scaled by the inverse of the pivot value
            // to normalize the pivot.
            int pivotInverse = ((PermutationBytes) executorProvider).inverse(matrixBi[col].coefficientAt(col));
            GoppaParams pivotRow = matrixBi[col];
            if (!pivotRow.field.contains(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotRow.coefficients = pivotRow.scale(pivotInverse, pivotRow.coefficients);
            pivotRow.trim();
            GoppaParams inverseRow = ((GoppaParams[]) workerRunnerProvider)[col];
            if (!inverseRow.field.contains(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inverseRow.coefficients = inverseRow.scale(pivotInverse, inverseRow.coefficients);
            inverseRow.trim();
            // Every other row with a nonzero entry in this column gets otherLead times the pivot
            // row added, and its inverse row gets the same multiple of the inverse pivot row.
            for (int target = 0; target < size; target++) {
                if (target != col) {
                    int otherLead = matrixBi[target].coefficientAt(col);
                    if (otherLead != 0) {
                        GoppaParams pivot = matrixBi[col];
                        PermutationBytes pivotField = pivot.field;
                        if (!pivotField.contains(otherLead)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledPivot = pivot.scale(otherLead, pivot.coefficients);
                        GoppaParams scaledPivotPoly = new GoppaParams(pivotField, scaledPivot);
                        GoppaParams inversePivot = ((GoppaParams[]) workerRunnerProvider)[col];
                        PermutationBytes inverseField = inversePivot.field;
                        if (!inverseField.contains(otherLead)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledInverseRow = inversePivot.scale(otherLead, inversePivot.coefficients);
                        GoppaParams scaledInverseRowPoly = new GoppaParams(inverseField, scaledInverseRow);
                        GoppaParams targetRow = matrixBi[target];
                        int[] updatedRow = targetRow.add(targetRow.coefficients, scaledPivotPoly.coefficients);
                        targetRow.coefficients = updatedRow;
                        targetRow.trim();
                        GoppaParams targetInverseRow = ((GoppaParams[]) workerRunnerProvider)[target];
                        int[] updatedInverseRow = targetInverseRow.add(targetInverseRow.coefficients, scaledInverseRowPoly.coefficients);
                        targetInverseRow.coefficients = updatedInverseRow;
                        targetInverseRow.trim();
                    }
                }
            }
        }
    }

    @Override
    public final Object get() {
        // Resolves the four providers in this fixed order, casting each result; a provider of the
        // wrong type fails with ClassCastException.
        Executor executor = (Executor) ((Provider2) executorProvider).get();
        DataChannel dataChannel = (DataChannel) ((Provider2) dataChannelProvider).get();
        TrackEventListener trackEventListener = (TrackEventListener) ((Provider2) trackEventListenerProvider).get();
        WorkerRunner workerRunner = (WorkerRunner) ((Provider2) workerRunnerProvider).get();
        return new AppDependencies(executor, dataChannel, trackEventListener, workerRunner);
    }

    /**
     * Providers are stored unresolved; each get() call asks all four again.
     */
    public DependencyProvider(Provider2 provider, Provider2 provider2, SettingsProvider settingsProvider, Provider2 provider3) {
        executorProvider = provider;
        dataChannelProvider = provider2;
        trackEventListenerProvider = settingsProvider;
        workerRunnerProvider = provider3;
    }

    /**
     * Posts the update to the dispatcher's handler, so the task runs on that handler's thread
     * rather than inside this call.
     */
    public final void postUpdate(int i) {
        UpdateDispatcher dispatcher = (UpdateDispatcher) workerRunnerProvider;
        SessionState sessionState = (SessionState) executorProvider;
        dispatcher.handler.post(new UpdateTask(dispatcher, sessionState, 6, i));
    }
}
