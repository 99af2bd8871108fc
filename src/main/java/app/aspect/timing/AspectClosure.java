package app.aspect.timing;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around-closure handed to the advice; run() invokes the woven method body.
 */
public class AspectClosure extends AroundClosure {
    public AspectClosure(final Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(final Object[] arguments){
        // state holds {AspectUtil, JoinPoint} in that order, as built in pointActionMethod.
        final Object[] temp = this.state;
        AspectUtil.runAdvice((AspectUtil) temp[0], (JoinPoint) temp[1]);
        // Always returns null.
        return null;
    }
}
