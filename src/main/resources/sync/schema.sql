create table if not exists ibps_party_role (id_ varchar(64) primary key, name_ varchar(255), role_alias_ varchar(255));
create table if not exists ibps_party_org (id_ varchar(64) primary key, name_ varchar(255), org_alias_ varchar(255));
create table if not exists ibps_party_position (id_ varchar(64) primary key, name_ varchar(255), pos_alias_ varchar(255));
