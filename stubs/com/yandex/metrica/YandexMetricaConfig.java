// Stands in for com.yandex.metrica.YandexMetricaConfig (AppMetrica SDK, not served on Maven Central).
package com.yandex.metrica;

public class YandexMetricaConfig {
    public final String apiKey;
    public final Integer maxReportsInDatabaseCount;
    public final Boolean locationTracking;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        maxReportsInDatabaseCount = builder.maxReports;
        locationTracking = builder.locationTracking;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private Integer maxReports;
        private Boolean locationTracking;

        Builder(String apiKey) { this.apiKey = apiKey; }

        public Builder withMaxReportsInDatabaseCount(int count) { maxReports = count; return this; }

        public Builder withLocationTracking(boolean enabled) { locationTracking = enabled; return this; }

        public YandexMetricaConfig build() { return new YandexMetricaConfig(this); }
    }
}
