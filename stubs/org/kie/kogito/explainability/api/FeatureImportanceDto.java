// Stand-in: empty; the validator step loads this class by name, and its real module is not part of this program.
package org.kie.kogito.explainability.api;

public class FeatureImportanceDto {
}
