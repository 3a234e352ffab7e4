/*
 * Wires the sync program. The data source is built from the jdbc.* properties and gets
 * sync/schema.sql run against it before the bean is handed out. JdbcTemplate wraps that data
 * source for the repositories. The component scan of com.lc.ibps supplies the BaseInfoSyncService
 * bean, the repositories and the domain beans. main builds the context, runs one sync and closes
 * the context whether the sync returns or throws.
 */
package com.lc.ibps.org.baseinfo;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * Starts the sync: a Spring context over jdbc.properties (system properties override it), whose
 * database gets sync/schema.sql at start.
 */
@Configuration
@ComponentScan("com.lc.ibps")
@PropertySource("classpath:jdbc.properties")
public class BaseInfoSyncApplication {

    @Bean
    public DataSource dataSource(Environment env) {
        DataSource dataSource = new DriverManagerDataSource(env.getProperty("jdbc.url"),
                env.getProperty("jdbc.username"), env.getProperty("jdbc.password"));
        // Running the script inside the bean method means every context, the test's included, has
        // the tables before any repository uses them; a failing statement aborts the bean's
        // creation and so the context start.
        new ResourceDatabasePopulator(new ClassPathResource("sync/schema.sql")).execute(dataSource);
        return dataSource;
    }

    @Bean
    public JdbcTemplate jdbcTemplate(DataSource dataSource) {
        return new JdbcTemplate(dataSource);
    }

    /**
     * Runs one sync with the arguments mode, group and jobName.
     */
    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BaseInfoSyncApplication.class)) {
            // All three arguments are required: fewer throw ArrayIndexOutOfBoundsException before
            // any sync runs.
            context.getBean(BaseInfoSyncService.class).execute(args[0], args[1], args[2]);
        }
    }
}
