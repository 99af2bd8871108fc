/*
 * Wraps method executions in around advice that runs the intercepted body through proceed() and
 * catches and prints any Throwable it throws. When LogUtils.randomValue is above 990, timestamp
 * checks log or print messages before and after that call. The static initializer builds the
 * join-point static part first and then one shared instance. getInstance hands out that instance
 * or throws with the stored creation error.
 */
package app.aspect.timing;

import android.util.Log;

import com.free.common.utils.LogUtils;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.reflect.Factory;

@Aspect
public class AspectUtil {

	@Pointcut("execution(* *(..))")
		public void pointActionMethod() {
		JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this);
		// The closure state holds this and the join point in that order, which AspectClosure.run
		// reads back by index.
		getInstance().aroundPointAction(new AspectClosure(new Object[]{this, thisJoinPoint}).linkClosureAndJoinPoint(69648));
	}

	@Around("pointActionMethod()")
	public void aroundPointAction(final ProceedingJoinPoint joinPoint) {

		// Strictly greater, so 991 takes this branch and 990 does not.
		if(LogUtils.randomValue >990)
		{
			HashMap<String,Object>  paramsMap = new HashMap<>();
			long nowTime = System.currentTimeMillis();
			// Chooses among three messages by whether a fresh clock read is earlier than, equal to
			// or later than nowTime.
			if (System.currentTimeMillis() < nowTime) {

				Log.d("hahahah","hhhhhhhhhhhhhhhhhhhhhhhh");
			} else if (System.currentTimeMillis() == nowTime) {
				Log.d("hahahah","ooooooooooooooooooo");
			} else {
				Log.d("hahahah","kkkkkkkkkkkkkkkkkkkkkkkkkk");
			}
			if (System.currentTimeMillis() < nowTime) {
				System.out.println("Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == nowTime) {
				System.out.println("Time stood still!");
			} else {
				System.out.println("Ok, time still moving forward");
			}
		}
		try{
			// Exceptions from the target are printed here, not rethrown, so callers never see
			// them.
			joinPoint.proceed();
		}catch (Throwable e){
			e.printStackTrace();
		}

		// randomValue is read again, so this block can run without the earlier one if the value
		// changed during proceed().
		if(LogUtils.randomValue >990)
		{
			long nowTime = System.currentTimeMillis();
			if (System.currentTimeMillis() < nowTime) {
				System.out.println("Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == nowTime) {
				System.out.println("Time stood still!");
			} else {
				System.out.println("Ok, time still moving forward");
			}
			if (System.currentTimeMillis() < nowTime) {
				System.out.println("ooooooooooooooooooo");
			} else if (System.currentTimeMillis() == nowTime) {
				System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkk");
			} else {
				System.out.println("hhhhhhhhhhhhhhhhhhhhhhhh");
			}
			HashMap<String,Object>  paramsMap = new HashMap<>();
		}
	}

		static final void runAdvice(AspectUtil _this, JoinPoint thisJoinPoint) {

	}
		public static AspectUtil instance;
				public static boolean isInitialized() {
				return instance != null;
				}
					public static AspectUtil getInstance() {
						if (instance == null) {
						   // initError is null here when no exception was recorded during
						   // creation.
						   throw new NoAspectBoundException("q.e.qweq.wqw.AspectUtil",initError);
						}
					return instance;
					}
						private static Throwable initError;
							static {
							   // Runs before createInstance, so staticPart is set before the
							   // instance exists; a creation failure is kept for getInstance, not
							   // thrown.
							   AspectUtil.initSignature();
								try {
								createInstance();
								   } catch (Throwable e) {
								initError = e;
								   }
						}
							private static void createInstance() {
								   instance = new AspectUtil();
							}
								private static void initSignature() {
									Factory factory = new Factory("AspectUtil.java", AspectUtil.class);
										staticPart =factory.makeSJP("method-execution", factory.makeMethodSig("1", "pointActionMethod", "q.e.qweq.wqw.AspectUtil", "", "", "", "void"), 19);
								}
									private static JoinPoint.StaticPart staticPart;
}
