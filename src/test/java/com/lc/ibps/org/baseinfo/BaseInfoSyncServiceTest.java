/*
 * The context and its JdbcTemplate are built once for the class, so the schema script runs once
 * and the tables outlive each test. Every test starts from empty role, org and position tables.
 * The tests check that mode all writes each configured type and updates a known alias. They also
 * check that a single mode touches only its own table, and that failures surface as exceptions
 * from the role executor.
 */
package com.lc.ibps.org.baseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.org.baseinfo.sync.entity.BaseInfoSyncModel;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the sync through the real context against the MariaDB of jdbc.properties. The test
 * sync/config.json reads classpath data files and has no employee entry.
 */
public class BaseInfoSyncServiceTest {
    private static final String[] TABLES = {"ibps_party_role", "ibps_party_org", "ibps_party_position"};

    private static AnnotationConfigApplicationContext context;
    private static BaseInfoSyncService service;
    private static JdbcTemplate jdbcTemplate;

    @BeforeClass
    public static void start() {
        context = new AnnotationConfigApplicationContext(BaseInfoSyncApplication.class);
        service = context.getBean(BaseInfoSyncService.class);
        jdbcTemplate = context.getBean(JdbcTemplate.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Before
    public void emptyTables() {
        // Emptying before each test, not after it, also clears rows that a failed earlier test
        // left behind.
        for (String table : TABLES) {
            jdbcTemplate.update("delete from " + table);
        }
    }

    @Test
    public void allCreatesNewAliasesAndUpdatesKnownOneWhileEmployeeWithoutEntryIsSkipped() {
        // A stored role with alias admin exercises the update path: after the run it must keep id
        // r1 and take the source's name rather than gain a second admin row.
        jdbcTemplate.update("insert into ibps_party_role (id_, name_, role_alias_) values ('r1', 'Old name', 'admin')");

        service.execute("all", "baseinfo", "baseInfoSync");

        // Two rows are expected: the updated r1 plus one new auditor row. A duplicate admin would
        // make three.
        assertEquals(2, count("ibps_party_role"));
        assertEquals("Admin", jdbcTemplate.queryForObject("select name_ from ibps_party_role where id_ = 'r1'", String.class));
        assertEquals("Auditor", jdbcTemplate.queryForObject(
                "select name_ from ibps_party_role where role_alias_ = 'auditor'", String.class));
        assertEquals("Headquarters", jdbcTemplate.queryForObject(
                "select name_ from ibps_party_org where org_alias_ = 'hq'", String.class));
        assertEquals("Manager", jdbcTemplate.queryForObject(
                "select name_ from ibps_party_position where pos_alias_ = 'manager'", String.class));
    }

    @Test
    public void modeRunsOnlyItsOwnExecutor() {
        service.execute("org", "baseinfo", "baseInfoSync");
        // Mode org runs only the org executor, so the role and position tables stay empty.
        assertEquals(0, count("ibps_party_role"));
        assertEquals(1, count("ibps_party_org"));
        assertEquals(0, count("ibps_party_position"));

        // Clearing the org row lets the next two runs be checked against all-empty tables.
        jdbcTemplate.update("delete from ibps_party_org");
        // employee has no config entry and nosuch is no mode, so neither run may write to any
        // table.
        service.execute("employee", "baseinfo", "baseInfoSync");
        service.execute("nosuch", "baseinfo", "baseInfoSync");
        for (String table : TABLES) {
            assertEquals(0, count(table));
        }
    }

    @Test
    public void badEntryThrowsAndSavesNothing() {
        // The executor is fetched by bean name so the hand-built entries below bypass config.json
        // and the service.
        ISyncExecutor roleSyncExecutor = context.getBean("roleSyncExecutor", ISyncExecutor.class);

        BaseInfoSyncModel unknownField = entry("classpath:sync/role.json", Map.of("name", "name", "nosuch", "code"));
        // nosuch is not a field of PartyRolePo, so the reflective set in fullObjectValue raises
        // IllegalArgumentException; the count then shows no role row was stored.
        assertThrows(IllegalArgumentException.class, () -> roleSyncExecutor.execute("role", "g", "j", unknownField));
        assertEquals(0, count("ibps_party_role"));

        BaseInfoSyncModel missingSource = entry("classpath:sync/missing.json", Map.of("name", "name"));
        // The absent classpath file makes getInputStream throw an IOException, which execute
        // rethrows wrapped in BaseException.
        assertThrows(BaseException.class, () -> roleSyncExecutor.execute("role", "g", "j", missingSource));
    }

    /**
     * Only url and fields are set; type and extend stay null, so writeData receives a null
     * extendMap.
     */
    private static BaseInfoSyncModel entry(String url, Map<String, String> fields) {
        BaseInfoSyncModel model = new BaseInfoSyncModel();
        model.setUrl(url);
        model.setFields(fields);
        return model;
    }

    private static int count(String table) {
        return jdbcTemplate.queryForObject("select count(*) from " + table, Integer.class);
    }
}
