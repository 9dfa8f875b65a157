package belmetia.commons.configuration;

import belmetia.commons.interceptor.TokenInterceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class InterceptorConfiguration extends WebMvcConfigurerAdapter{
	
	@Override
    public void addInterceptors(InterceptorRegistry registry) {
		// Each call creates its own interceptor instance rather than a Spring bean, so the
		// instance gets no injected dependencies.
		registry.addInterceptor(new TokenInterceptor()).addPathPatterns("/**");
    }
}
