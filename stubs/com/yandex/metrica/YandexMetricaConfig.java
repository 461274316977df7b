/*
 * Stand-in for the AppMetrica SDK's YandexMetricaConfig, which no registry here serves: it only
 * carries the API key from the builder to YandexMetrica.activate.
 */
package com.yandex.metrica;

/**
 * Only the API key is kept; the real builder offers many more settings.
 */
public class YandexMetricaConfig {

    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {

        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
