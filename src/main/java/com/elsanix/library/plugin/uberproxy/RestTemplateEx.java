/*
 * `RestTemplate` subclass that reports the final request URL to an optional listener before every
 * `exchange` overload, then hands the call unchanged to the parent. String-URL overloads expand
 * the template with the same variables first; URI overloads pass the URI straight through. The
 * listener lives in a single field and can be swapped with `setRequestUrlListener`.
 */
package com.elsanix.library.plugin.uberproxy;

import java.net.URI;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriTemplate;

/**
 * Extended RestTemplate
 */
public class RestTemplateEx extends RestTemplate {

	private static final String TAG = "RestTemplateEx";

	// notified with the expanded request url before each exchange
	public interface RequestUrlListener {
		/**
		 * Receives the expanded URL as a string; it is called on the thread that performs the
		 * exchange.
		 */
		void onRequestUrl(String expandedUrl);
	}

	/**
	 * Null by default, in which case no notification happens.
	 */
	private RequestUrlListener requestUrlListener;


	/**
	 * Positional expansion: variables fill placeholders in order, so `/agents/{id}/runs/{n}` with
	 * (7, 2) becomes `/agents/7/runs/2`.
	 */
	private URI buildOriginalRequestUrl(final String urlWithPlaceholders, final Object... uriVariables) {
		final UriTemplate uriTemplate = new UriTemplate(urlWithPlaceholders);
		return uriTemplate.expand(uriVariables);
	}

	/**
	 * Named expansion: placeholders are filled by map key, so `{id}` takes the value stored under
	 * "id" whatever the order.
	 */
	private URI buildOriginalRequestUrl(final String urlWithPlaceholders, final Map<String, ?> uriVariables) {
		final UriTemplate uriTemplate = new UriTemplate(urlWithPlaceholders);
		return uriTemplate.expand(uriVariables);
	}

	private void notifyListener(final URI expandedUri) {
		// The getter is read twice, so a listener cleared between the check and the call on
		// another thread could be null at the call.
		if (getRequestUrlListener() != null) {
			getRequestUrlListener().onRequestUrl(expandedUri.toString());
		}
	}

	@Override
	public <T> ResponseEntity<T> exchange(final String url,
	                                      final HttpMethod method,
	                                      final HttpEntity<?> requestEntity,
	                                      final Class<T> responseType,
	                                      final Object... uriVariables) throws RestClientException {

		// The URL is expanded and reported before the parent runs, so the listener fires even when
		// the request then fails, and a bad template throws here before any request is made.
		final URI expandedUri = buildOriginalRequestUrl(url, uriVariables);
		notifyListener(expandedUri);
		// The raw template and variables go to the parent, which does its own expansion; the local
		// URI only feeds the listener.
		return super.exchange(url, method, requestEntity, responseType, uriVariables);
	}

	@Override
	public <T> ResponseEntity<T> exchange(final String url,
	                                      final HttpMethod method,
	                                      final HttpEntity<?> requestEntity,
	                                      final Class<T> responseType,
	                                      final Map<String, ?> uriVariables) throws RestClientException {

		final URI expandedUri = buildOriginalRequestUrl(url, uriVariables);
		notifyListener(expandedUri);
		return super.exchange(url, method, requestEntity, responseType, uriVariables);
	}

	@Override
	public <T> ResponseEntity<T> exchange(final String url,
	                                      final HttpMethod method,
	                                      final HttpEntity<?> requestEntity,
	                                      final ParameterizedTypeReference<T> responseType,
	                                      final Object... uriVariables) throws RestClientException {
		
		final URI expandedUri = buildOriginalRequestUrl(url, uriVariables);
		notifyListener(expandedUri);
		return super.exchange(url, method, requestEntity, responseType, uriVariables);
	}

	@Override
	public <T> ResponseEntity<T> exchange(final URI url, final HttpMethod method, final HttpEntity<?> requestEntity,
	                                      final Class<T> responseType) throws RestClientException {
		// A ready URI needs no expansion and is reported as given.
		notifyListener(url);
		return super.exchange(url, method, requestEntity, responseType);
	}

	@Override
	public <T> ResponseEntity<T> exchange(final URI url, final HttpMethod method, final HttpEntity<?> requestEntity,
	                                      final ParameterizedTypeReference<T> responseType) throws RestClientException {
		notifyListener(url);
		return super.exchange(url, method, requestEntity, responseType);
	}

	@Override
	public <T> ResponseEntity<T> exchange(final String url,
	                                      final HttpMethod method,
	                                      final HttpEntity<?> requestEntity,
	                                      final ParameterizedTypeReference<T> responseType,
	                                      final Map<String, ?> uriVariables) throws RestClientException {
		final URI expandedUri = buildOriginalRequestUrl(url, uriVariables);
		notifyListener(expandedUri);
		return super.exchange(url, method, requestEntity, responseType, uriVariables);

	}

	public RequestUrlListener getRequestUrlListener() {
		return requestUrlListener;
	}

	public void setRequestUrlListener(final RequestUrlListener requestUrlListener) {
		this.requestUrlListener = requestUrlListener;
	}
}
