/*
 * Copies the request's "token" header into DeleteTokenThread before the handler runs, so code on
 * the same thread can read it, and removes it once the request completes.
 */
package belmetia.commons.interceptor;

import belmetia.commons.DeleteTokenThread;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Holds the request's token header in DeleteTokenThread while the request runs.
 */
public class TokenInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		DeleteTokenThread.set(request.getHeader("token"));
		return true;
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Clearing here stops a pooled thread from carrying this token into a later request.
		DeleteTokenThread.remove();
	}
}
