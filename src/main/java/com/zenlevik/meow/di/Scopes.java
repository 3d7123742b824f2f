/*
 * Groups the custom Dagger scope annotations for activity, receiver, fragment, interceptor and
 * service components. A component and the bindings it keeps must carry the same scope annotation.
 * Runtime retention keeps the annotations readable through reflection.
 */
package com.zenlevik.meow.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public interface Scopes {

    @Documented
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface Activity {
    }

    @Documented
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface Receiver {
    }

    @Documented
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface Fragment {
    }

    @Documented
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface Interceptor {
    }

    @Documented
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface Service {
    }

}
