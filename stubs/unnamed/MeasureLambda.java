// Stand-in for the UI toolkit's lazy-layout measure block: (scope, constraints) to a measure result.
package unnamed;

public interface MeasureLambda extends EffectBlock {
}
