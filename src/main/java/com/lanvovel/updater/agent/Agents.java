package com.lanvovel.updater.agent;

/**
 * Interface fields are implicitly public static final compile-time constants. They are inlined
 * into the classes that use them, so changing a value needs those classes recompiled.
 */
public interface Agents {

    /**
     * Ids are looked up by exact int value. Keep a value as it stands unless every stored
     * reference to it changes too.
     */
    int ACI_AGENT_ID = 1006229;
    int ACCOUNT_AGENT_ID = 100620;
    int ACCOUNT_AGENT_IP4 = 1006214;
    int ACCOUNT_AGENT_IP6 = 1006215;
    int AWS_AGENT_ID = 102010;
    int AWS_AGENT_10062_ID = 100622;  // This is [10062]AWS module Id
    int AWS_AGENT_10201_ID = 102011;
    int AWS_AGENT_10267_ID = 102671;
    int AWS_ROUTES_10062_ID = 100623;  // This is [10062]AWS module Id
    int AWS_ROUTES_10201_ID = 102012;
    int AWS_ROUTES_10267_ID = 102672;
    int AWS_ROUTES_IP6_10062_ID = 100624;  // This is [10062]AWS module Id
    int AWS_ROUTES_IP6_10201_ID = 102013;
    int AWS_ROUTES_IP6_10267_ID = 102673;
    int AWS_RANGES_10062_ID = 100625;  // This is [10062]AWS module Id
    int AWS_RANGES_10201_ID = 102014;
    int AWS_RANGES_10267_ID = 102674;
    int AWS_RANGES_IP6_10062_ID = 100626;  // This is [10062]AWS module Id
    int AWS_RANGES_IP6_10201_ID = 102015;
    int AWS_RANGES_IP6_10267_ID = 102675;
    int AZURE_AGENT_ID = 104010;

    /**
     * The _100xx suffixes name the module variant. The trailing comments give the module id as
     * written by the author.
     */
    int AZURE_AGENT_10062_ID = 1006211;  // This is [10062]Azure Module Id
    int AZURE_AGENT_10401_ID = 104011;
    int AZURE_AGENT_10467_ID = 104671;
    int AZURE_ROUTES_10062_ID = 1006212;    // This is [10062]Azure Module Id
    int AZURE_ROUTES_10401_ID = 104012;
    int AZURE_ROUTES_10467_ID = 104672;
    int AZURE_ROUTES_IP6_10062_ID = 1006213;  // This is [10062]Azure Module Id
    int AZURE_ROUTES_IP6_10401_ID = 104013;
    int AZURE_ROUTES_IP6_10467_ID = 104673;
    int AZURE_RANGES_10401_ID = 104014;
    int AZURE_RANGES_10467_ID = 104674;
    int AZURE_RANGES_IP6_10401_ID = 104015;
    int AZURE_RANGES_IP6_10467_ID = 104675;
    int BMP_AGENT_ID = 100703;
    int CLOUD_IP_RANGES_AGENT_ID = 202010;
    int CC_AGENT_ID = 100501;
    int GCP_AGENT_ID = 103010;

    int GCP_AGENT_10062_ID = 1006209; // This is [10062]Google Cloud module Id
    int GCP_AGENT_10301_ID = 103011;  // This is [10301]Google Cloud module Id
    int GCP_AGENT_10367_ID = 103671;  // This is [10367]Google Cloud module Id
    int GCP_ROUTES_10062_ID = 1006210;  // This is [10062]Google Cloud module Id
    int GCP_ROUTES_10301_ID = 103012;  // This is [10301]Google Cloud module Id
    int GCP_ROUTES_10367_ID = 103672;  // This is [10367]Google Cloud module Id

    int ASN_AGENT_ID = 200620;

    int ASN_AGENT_10062_ID = 1006224;  // This is [10062]ASN Lookup module Id
    int ASN_AGENT6_10062_ID = 1006225;  // This is [10062]ASN6 Lookup module Id

    int GEO_CITY_ID = 108672;
    int GEO_CITY_10062_ID = 1006219;
    int GEO_CITY_10867_ID = 1086702;
    int GEO_CITY_10070_ID = 100701;
    int GEO_CITY_IP6_10070_ID = 100702;
    int GEO_COUNTRY_ID = 100400;
    int GEO_COUNTRY_10040_ID = 100403;
    int GEO_COUNTRY_10062_ID = 1006218;  // This is [10062]Geo Country Lookup Module Id
    int GEO_COUNTRY_10190_ID = 101902;
    int GEO_COUNTRY_10967_ID = 109672;  // This is [10967]Geo Country Lookup Module Id

    int HOST_REPUTATION_AGENT_ID = 100520;
    int HOST_REPUTATION_10052_ID = 100521;
    int HOST_REPUTATION_10867_ID = 108671;
    int HOST_REPUTATION_10967_ID = 109671;

    int OCI_AGENT_ID = 105010;

    int OCI_AGENT_10062_ID = 1006226;  // This is [10062]OCI module Id
    int OCI_ROUTES_10062_ID = 1006227;  // This is [10062]OCI Routes module Id
    int OCI_ROUTES_IP6_10062_ID = 1006228;  // This is [10062]OCI IP6 Routes module Id

    /**
     * Unlike the other ids, these are short values. Keep them as they are.
     */
    int SNMP_AUTODISCOVERY_AGENT_ID = 100;
    int SNMP_DEV_AGENT_ID = 101;
    int SNMP_DEV_IPV6_AGENT_ID = 102;

    int SNMP_DEV_REPORTER_AGENT_ID = 1070101;
    int SNMP_DEV_CONS_REPORTER_AGENT_ID = 1070102;

    int THREAT_FEEDS_10051_ID = 100511;    // This is [10051]Threat Feeds module Id
    int THREAT_FEEDS_10062_ID = 1006217;   // This is [10062]Threat Feeds module Id
    int THREAT_FEEDS_IP4_10062_ID = 1006222;   // This is [10062]IP4 Threat Feeds module Id
    int THREAT_FEEDS_IP6_10062_ID = 1006223;   // This is [10062]IP6 Threat Feeds module Id
    int THREAT_FEEDS_IP_BLOCKS_ID = 100532;

    int VCENTER_AGENT_ID = 102640;

    int VCENTER_10180_ID = 101801;
    int VCENTER_10264_ID = 102642;   // This is [10264]VCenter module Id
    int VCENTER_10062_ID = 1006221;  // This is [10062]VCenter module Id
    int VCENTER_10118_ID = 101182;   // This is [10118]VCenter module Id
    int VCENTER_10119_ID = 101192;   // This is [10119]VCenter module Id
    int VCENTER_10120_ID = 101202;   // This is [10120]VCenter module Id
    int VCENTER_10121_ID = 101212;   // This is [10121]VCenter module Id

}
