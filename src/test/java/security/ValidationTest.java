/*
 * Builds the constraint validator factory the program prepared at start and checks that its
 * NotNull and NotBlank validators reject and accept the expected values. It also confirms the
 * container holds a ResteasyConfigSupport bean.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport;

import javax.validation.ConstraintValidatorFactory;

import org.hibernate.validator.internal.constraintvalidators.bv.NotBlankValidator;
import org.hibernate.validator.internal.constraintvalidators.bv.NotNullValidator;
import org.junit.jupiter.api.Test;

class ValidationTest {

    // The factory's scope is the fifteen classes the validator step names, so its NotNull and NotBlank checks are
    // asked for directly.
    @Test
    void factoryBuiltAtStartEnforcesNotNullAndNotBlank() throws Exception {
        App.start();
        // App.start must run first, because the factory comes from what startup prepared.
        ConstraintValidatorFactory validators = new ValidatorProvider().factory().getConstraintValidatorFactory();
        NotNullValidator notNull = validators.getInstance(NotNullValidator.class);
        NotBlankValidator notBlank = validators.getInstance(NotBlankValidator.class);
        // The validator context argument is null, which these two validators accept for a plain
        // value check.
        assertFalse(notNull.isValid(null, null));
        // A single space is rejected because NotBlank treats whitespace-only text as blank.
        assertFalse(notBlank.isValid(" ", null));
        assertTrue(notNull.isValid("alice", null) && notBlank.isValid("alice", null));
        // A present bean shows the validator's RESTEasy support was registered during start.
        assertNotNull(Arc.container().instance(ResteasyConfigSupport.class).get());
    }
}
